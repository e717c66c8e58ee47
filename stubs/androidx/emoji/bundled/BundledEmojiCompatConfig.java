// Stand-in for androidx.emoji.bundled.BundledEmojiCompatConfig (EmojiCompat's bundled font, not
// served by Maven Central).
package androidx.emoji.bundled;

import android.content.Context;

import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    public BundledEmojiCompatConfig(Context context) {
    }
}
