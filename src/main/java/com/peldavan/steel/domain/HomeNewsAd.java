/*
 * Holds a list of news entries, each with a title, picture, summary, time, type and id as public
 * strings, plus matching accessors and a toString.
 */
package com.peldavan.steel.domain;

import java.util.ArrayList;

/**
 * 描述：新闻动态
 */

public class HomeNewsAd {
    /**
     * Public with no accessor, and null until assigned.
     */
    public ArrayList<NewsAd> mes;

    /**
     * Non-static inner class, so each NewsAd needs an enclosing HomeNewsAd instance. Outside code
     * creates one with outer.new NewsAd(), and anything that builds instances by reflection must
     * supply that outer object.
     */
    public class NewsAd{
        /**
         * Fields are public, so code can set them directly without going through the setters.
         */
        public String Title;
        public String NewsPic;
        public String ZhaiYao;
        public String Time;
        public String NewsType;
        public String NewsId;

        public String getNewsType() {
            return NewsType;
        }

        public void setNewsType(String newsType) {
            NewsType = newsType;
        }

        public String getNewsId() {
            return NewsId;
        }

        public void setNewsId(String newsId) {
            NewsId = newsId;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getNewsPic() {
            return NewsPic;
        }

        public void setNewsPic(String newsPic) {
            NewsPic = newsPic;
        }

        public String getZhaiYao() {
            return ZhaiYao;
        }

        public void setZhaiYao(String zhaiYao) {
            ZhaiYao = zhaiYao;
        }

        /**
         * Every field is quoted, so an unset one prints as, e.g., Title='null'.
         */
        @Override
        public String toString() {
            return "NewsAd{" +
                    "Title='" + Title + '\'' +
                    ", NewsPic='" + NewsPic + '\'' +
                    ", ZhaiYao='" + ZhaiYao + '\'' +
                    ", Time='" + Time + '\'' +
                    ", NewsType='" + NewsType + '\'' +
                    ", NewsId='" + NewsId + '\'' +
                    '}';
        }
    }


}
