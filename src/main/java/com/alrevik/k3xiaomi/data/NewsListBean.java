/*
 * A paged list of news items: it extends BFBaseBean with News as the element type, so items go
 * through the inherited addList, getList and clearList. The public strings are fixed names
 * matching the News fields, plus list-level ones.
 */
package com.alrevik.k3xiaomi.data;

public class NewsListBean extends BFBaseBean<NewsListBean.News> {
    /**
     * These String fields hide the inherited int TP and PN: through a NewsListBean reference the
     * names give the strings, while getTP, getPN and their setters still use the inherited ints.
     */
    public String TP = "tp";
    public String PN = "pn";
    public String ID = "id";
    public String TITLE = "title";
    public String ITEM = "item";
    public String GAMEID = "gameId";
    public String CONTENT ="content";
    public String TYPEID = "typeId";
    public String CREATEDATE = "createDate";
    public String NEWTYPE = "newType";
    public String VISITORURL = "visitorUrl" ;

    /**
     * News is an inner, non-static class, so creating one needs an enclosing NewsListBean, as in
     * list.new News().
     */
    public class News {
        /**
         * showState starts at 0 and has no getter or setter, so it is read and written directly.
         */
        public int showState = 0;//显示状态
        public String gameId;
        public String content;
        public String id;
        public String typeId;
        public String title;
        public  String visitorUrl;
        public String createDate;
        public String newType;

        public String getGameId() {
            return gameId;
        }
        public String getContent() {
            return content;
        }
        public String getTypeId() {
            return typeId;
        }
        public String getCreateDate() {
            return createDate;
        }
        public String getNewType() {
            return newType;
        }
        public void setGameId(String gameId) {
            this.gameId = gameId;
        }
        public void setContent(String content) {
            this.content = content;
        }
        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
        public void setNewType(String newType) {
            this.newType = newType;
        }
        public String getId() {
            return id;
        }
        public String getTitle() {
            return title;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setTitle(String title) {
            this.title = title;
        }

        public String getVisitorUrl() {
            return visitorUrl;
        }

        public void setVisitorUrl(String visitorUrl) {
            this.visitorUrl = visitorUrl;
        }
    }
}
