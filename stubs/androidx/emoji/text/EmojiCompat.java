// Stand-in for androidx.emoji.text.EmojiCompat (EmojiCompat, not served by Maven Central). Emoji
// are drawn by the platform's own font here, so process() hands the text back unchanged.
package androidx.emoji.text;

public class EmojiCompat {
    private static volatile EmojiCompat instance;

    private EmojiCompat() {
    }

    /** Makes the instance that get() returns; the config is kept by nothing else here. */
    public static EmojiCompat init(Config config) {
        if (instance == null) {
            synchronized (EmojiCompat.class) {
                if (instance == null) instance = new EmojiCompat();
            }
        }
        return instance;
    }

    /** The instance made by init(); like the library, it throws before init(). */
    public static EmojiCompat get() {
        if (instance == null) throw new IllegalStateException("EmojiCompat is not initialized. Please call EmojiCompat.init() first");
        return instance;
    }

    public CharSequence process(CharSequence charSequence) {
        return charSequence;
    }

    /** The font source; subclassed by BundledEmojiCompatConfig. */
    public abstract static class Config {
    }
}
