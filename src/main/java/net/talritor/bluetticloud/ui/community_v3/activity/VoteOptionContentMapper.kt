package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailVoteOption

object VoteOptionContentMapper : Function1<DetailVoteOption, CharSequence> {
    override fun invoke(it: DetailVoteOption): CharSequence {
        // A null content gives the text "null".
        return it.content.toString()
    }
}
