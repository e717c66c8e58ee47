package com.welneza.view;

public final class R {

    public static final class attr {
        public static int la_colors = 0x7f0404c2;
        public static int la_duration = 0x7f0404c3;
        public static int la_k = 0x7f0404c4;
        public static int la_play_mode = 0x7f0404c5;
        public static int la_positions = 0x7f0404c6;
        public static int la_radius = 0x7f0404c7;
        public static int la_repeat = 0x7f0404c8;
        public static int la_w = 0x7f0404c9;

        private attr() {}
    }

    public static final class id {
        public static int auto = 0x7f0a0099;
        public static int manual = 0x7f0a0842;

        private id() {}
    }

    public static final class styleable {
        /**  Attributes of the LightingAnimationView styleable:
         <table>
         <colgroup align="left" />
         <tr><th>Attribute</th></tr>
         <tr><td><code>{@link #LightingAnimationView_la_colors com.welneza.view:la_colors}</code></td></tr>
         <tr><td><code>{@link #LightingAnimationView_la_duration com.welneza.view:la_duration}</code></td></tr>
         <tr><td><code>{@link #LightingAnimationView_la_k com.welneza.view:la_k}</code></td></tr>
         <tr><td><code>{@link #LightingAnimationView_la_play_mode com.welneza.view:la_play_mode}</code></td></tr>
         <tr><td><code>{@link #LightingAnimationView_la_positions com.welneza.view:la_positions}</code></td></tr>
         <tr><td><code>{@link #LightingAnimationView_la_radius com.welneza.view:la_radius}</code></td></tr>
         <tr><td><code>{@link #LightingAnimationView_la_repeat com.welneza.view:la_repeat}</code></td></tr>
         <tr><td><code>{@link #LightingAnimationView_la_w com.welneza.view:la_w}</code></td></tr>
         </table>
           @see #LightingAnimationView_la_colors
           @see #LightingAnimationView_la_duration
           @see #LightingAnimationView_la_k
           @see #LightingAnimationView_la_play_mode
           @see #LightingAnimationView_la_positions
           @see #LightingAnimationView_la_radius
           @see #LightingAnimationView_la_repeat
           @see #LightingAnimationView_la_w
        */
        public static int[] LightingAnimationView = {
            0x7f0404c2, 0x7f0404c3, 0x7f0404c4, 0x7f0404c5,
            0x7f0404c6, 0x7f0404c7, 0x7f0404c8, 0x7f0404c9
        };

        /**  <p>This symbol is the offset where the {@link com.welneza.view.R.attr#la_colors}
           attribute's value can be found in the {@link #LightingAnimationView} array.
           @attr name com.welneza.view:la_colors
        */
        public static int LightingAnimationView_la_colors = 0;

        /**  <p>This symbol is the offset where the {@link com.welneza.view.R.attr#la_duration}
           attribute's value can be found in the {@link #LightingAnimationView} array.
           @attr name com.welneza.view:la_duration
        */
        public static int LightingAnimationView_la_duration = 1;

        /**  <p>This symbol is the offset where the {@link com.welneza.view.R.attr#la_k}
           attribute's value can be found in the {@link #LightingAnimationView} array.
           @attr name com.welneza.view:la_k
        */
        public static int LightingAnimationView_la_k = 2;

        /**  <p>This symbol is the offset where the {@link com.welneza.view.R.attr#la_play_mode}
           attribute's value can be found in the {@link #LightingAnimationView} array.
           @attr name com.welneza.view:la_play_mode
        */
        public static int LightingAnimationView_la_play_mode = 3;

        /**  <p>This symbol is the offset where the {@link com.welneza.view.R.attr#la_positions}
           attribute's value can be found in the {@link #LightingAnimationView} array.
           @attr name com.welneza.view:la_positions
        */
        public static int LightingAnimationView_la_positions = 4;

        /**  <p>This symbol is the offset where the {@link com.welneza.view.R.attr#la_radius}
           attribute's value can be found in the {@link #LightingAnimationView} array.
           @attr name com.welneza.view:la_radius
        */
        public static int LightingAnimationView_la_radius = 5;

        /**  <p>This symbol is the offset where the {@link com.welneza.view.R.attr#la_repeat}
           attribute's value can be found in the {@link #LightingAnimationView} array.
           @attr name com.welneza.view:la_repeat
        */
        public static int LightingAnimationView_la_repeat = 6;

        /**  <p>This symbol is the offset where the {@link com.welneza.view.R.attr#la_w}
           attribute's value can be found in the {@link #LightingAnimationView} array.
           @attr name com.welneza.view:la_w
        */
        public static int LightingAnimationView_la_w = 7;

        private styleable() {}
    }

    private R() {}
}
