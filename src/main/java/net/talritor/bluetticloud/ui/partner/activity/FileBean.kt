/*
 * Holds a TaxFileBean with a number, start and end times, an optional media file and a tag.
 */
package net.talritor.bluetticloud.ui.partner.activity

import net.talritor.bluetticloud.helper.BluettiMedia

data class FileBean(var now:Long,val taxFileBean: TaxFileBean,var no:String="",var startTime:String="",var endTime:String="",var file:BluettiMedia? = null,var tag:String? = "")
