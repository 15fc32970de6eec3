/*
 * Holds a public list of entries, each carrying a single AdPic string.
 */
package com.peldavan.steel.domain;

import java.util.List;

public class HomePicture {

    public List<HomeAdress> mes;

    /**
     * Static nested, so it can be created without a HomePicture instance, unlike
     * HomeNewsAd.NewsAd.
     */
    public static class HomeAdress {
          public String AdPic;

        public String getAdPic() {
            return AdPic;
        }

        public void setAdPic(String adPic) {
            AdPic = adPic;
        }

        @Override
        public String toString() {
            return "HomeAdress{" +
                    "AdPic='" + AdPic + '\'' +
                    '}';
        }
    }
}
