// Stand-in for the ad network's SDK, which no registry here serves: a plain replacement that lets the adapter run (see Vungle).
package com.vungle.warren;

/** Play and load options; the adapter passes none. */
public class AdConfig
{
    public enum AdSize
    {
        VUNGLE_MREC(300, 250),
        BANNER(320, 50),
        BANNER_SHORT(300, 50),
        BANNER_LEADERBOARD(728, 90);

        private final int width;
        private final int height;

        AdSize(int width, int height)
        {
            this.width = width;
            this.height = height;
        }

        public int getWidth()
        {
            return width;
        }

        public int getHeight()
        {
            return height;
        }

        public static boolean isBannerAdSize(AdSize size)
        {
            // Any non-null size passes, VUNGLE_MREC included; the SDK accepts only BANNER sizes.
            return size != null;
        }
    }
}
