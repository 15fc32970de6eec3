/*
 * Holds a list of recommendation entries, each holding an image value and a name as strings.
 */
package com.peldavan.steel.domain;

import java.util.ArrayList;

public class HomeCompanyLogo {
    /**
     * Public and also reachable through getMes and setMes, so it can be changed either way; it is
     * null until assigned.
     */
    public ArrayList<Recommend> mes;

    public HomeCompanyLogo() {
        super();
    }

    public ArrayList<Recommend> getMes() {
        return mes;
    }

    public void setMes(ArrayList<Recommend> mes) {
        this.mes = mes;
    }

    public static class Recommend {
        private String AdPic;
        private String AdName;

        public String getAdPic() {
            return AdPic;
        }

        public void setAdPic(String adPic) {
            AdPic = adPic;
        }

        public String getAdName() {
            return AdName;
        }

        public void setAdName(String adName) {
            AdName = adName;
        }
        /**
         * This explicit no-argument constructor, like the outer one, does the same as the implicit
         * default.
         */
        public Recommend() {
            super();
        }
    }

}
