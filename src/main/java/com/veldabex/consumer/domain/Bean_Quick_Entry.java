/*
 * Holds the custom-tailoring shortcut response: data is one Quick_Entry with three lists,
 * quickEntry, newCollection and previousCollection, whose names match the keys in the sample JSON
 * above. The two collection types carry the same five fields, and the entry type adds entryCatId,
 * so code that reads collections can treat both alike but still needs two distinct types. Every
 * getter returns the stored list or string itself, and every setter stores the reference it is
 * given, so nothing here copies, validates or orders the data.
 */
package com.veldabex.consumer.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 服装定制快捷入口
 * */
public class Bean_Quick_Entry extends MySerializable{

    /**
     * data : {"quickEntry":[{"entryCatId":"肩点","entryName":"肩点","entryImageUrl":"uploadFiles/xiannakuquanmian/test20.png","entryUrl":"","entryOrder":"1","entryCommand":"190"}],"newCollection":[{"collectionName":"新款集1","collectionImageUrl":"uploadFiles/xiannakuquanmian/test20.png","collectionUrl":"","collectionOrder":"1","collectionCommand":"190"}],"previousCollection":[{"collectionName":"往次集合","collectionImageUrl":"uploadFiles/xiannakuquanmian/test20.png","collectionUrl":"","collectionOrder":"1","collectionCommand":"190"}]}
     */

    public Quick_Entry data;

    /**
     * The fields quickEntry, newCollection and previousCollection share their names with the
     * nested classes. Java keeps type and variable names apart, so List<quickEntry> names the
     * class while this.quickEntry names the field, and renaming one leaves the other unchanged.
     */
    public class Quick_Entry implements Serializable {
        /**
         * entryCatId : 肩点
         * entryName : 肩点
         * entryImageUrl : uploadFiles/xiannakuquanmian/test20.png
         * entryUrl :
         * entryOrder : 1
         * entryCommand : 190
         */

        public List<quickEntry> quickEntry;
        /**
         * collectionName : 新款集1
         * collectionImageUrl : uploadFiles/xiannakuquanmian/test20.png
         * collectionUrl :
         * collectionOrder : 1
         * collectionCommand : 190
         */

        public List<newCollection> newCollection;
        /**
         * collectionName : 往次集合
         * collectionImageUrl : uploadFiles/xiannakuquanmian/test20.png
         * collectionUrl :
         * collectionOrder : 1
         * collectionCommand : 190
         */

        public List<previousCollection> previousCollection;

        /**
         * Returns the list object held in the field, so changes a caller makes to it show up in
         * this bean. The result is null when no list was ever set.
         */
        public List<quickEntry> getQuickEntry() {
            return quickEntry;
        }

        /**
         * Replaces the reference outright; passing null clears the entries, and a later
         * getQuickEntry then returns null.
         */
        public void setQuickEntry(List<quickEntry> quickEntry) {
            this.quickEntry = quickEntry;
        }

        public List<newCollection> getNewCollection() {
            return newCollection;
        }

        public void setNewCollection(List<newCollection> newCollection) {
            this.newCollection = newCollection;
        }

        public List<previousCollection> getPreviousCollection() {
            return previousCollection;
        }

        public void setPreviousCollection(List<previousCollection> previousCollection) {
            this.previousCollection = previousCollection;
        }

       /**
        * Order and command values are strings, "1" and "190" in the sample. A numeric sort must
        * parse them first, because comparing them as strings puts "10" before "2".
        */
       public class newCollection implements Serializable{
            public String collectionName;
            public String collectionImageUrl;
            /**
             * The sample gives collectionUrl as an empty string, not as an absent key, so a check
             * for a link must test for empty as well as null.
             */
            public String collectionUrl;
            public String collectionOrder;
            public String collectionCommand;

            public String getCollectionName() {
                return collectionName;
            }

            public void setCollectionName(String collectionName) {
                this.collectionName = collectionName;
            }

            public String getCollectionImageUrl() {
                return collectionImageUrl;
            }

            public void setCollectionImageUrl(String collectionImageUrl) {
                this.collectionImageUrl = collectionImageUrl;
            }

            public String getCollectionUrl() {
                return collectionUrl;
            }

            public void setCollectionUrl(String collectionUrl) {
                this.collectionUrl = collectionUrl;
            }

            public String getCollectionOrder() {
                return collectionOrder;
            }

            public void setCollectionOrder(String collectionOrder) {
                this.collectionOrder = collectionOrder;
            }

            public String getCollectionCommand() {
                return collectionCommand;
            }

            public void setCollectionCommand(String collectionCommand) {
                this.collectionCommand = collectionCommand;
            }
        }

        /**
         * Has the same five fields and accessors as newCollection but is a separate type, so a
         * List<newCollection> cannot be passed where a List<previousCollection> is expected.
         */
        public class previousCollection implements Serializable{
            public String collectionName;
            public String collectionImageUrl;
            public String collectionUrl;
            public String collectionOrder;
            public String collectionCommand;

            public String getCollectionName() {
                return collectionName;
            }

            public void setCollectionName(String collectionName) {
                this.collectionName = collectionName;
            }

            public String getCollectionImageUrl() {
                return collectionImageUrl;
            }

            public void setCollectionImageUrl(String collectionImageUrl) {
                this.collectionImageUrl = collectionImageUrl;
            }

            public String getCollectionUrl() {
                return collectionUrl;
            }

            public void setCollectionUrl(String collectionUrl) {
                this.collectionUrl = collectionUrl;
            }

            public String getCollectionOrder() {
                return collectionOrder;
            }

            public void setCollectionOrder(String collectionOrder) {
                this.collectionOrder = collectionOrder;
            }

            public String getCollectionCommand() {
                return collectionCommand;
            }

            public void setCollectionCommand(String collectionCommand) {
                this.collectionCommand = collectionCommand;
            }
        }

       /**
        * Carries entryCatId on top of the fields that mirror the collection types; in the sample,
        * entryCatId and entryName hold the same text.
        */
       public class quickEntry implements Serializable{
            public String entryCatId;
            public String entryName;
            /**
             * The sample gives a relative path with no scheme or host.
             */
            public String entryImageUrl;
            /**
             * Empty in the sample, like collectionUrl, so an empty string has to be handled
             * alongside null.
             */
            public String entryUrl;
            public String entryOrder;
            public String entryCommand;

            public String getEntryCatId() {
                return entryCatId;
            }

            public void setEntryCatId(String entryCatId) {
                this.entryCatId = entryCatId;
            }

            public String getEntryName() {
                return entryName;
            }

            public void setEntryName(String entryName) {
                this.entryName = entryName;
            }

            public String getEntryImageUrl() {
                return entryImageUrl;
            }

            public void setEntryImageUrl(String entryImageUrl) {
                this.entryImageUrl = entryImageUrl;
            }

            public String getEntryUrl() {
                return entryUrl;
            }

            public void setEntryUrl(String entryUrl) {
                this.entryUrl = entryUrl;
            }

            public String getEntryOrder() {
                return entryOrder;
            }

            public void setEntryOrder(String entryOrder) {
                this.entryOrder = entryOrder;
            }

            public String getEntryCommand() {
                return entryCommand;
            }

            public void setEntryCommand(String entryCommand) {
                this.entryCommand = entryCommand;
            }
        }
    }
}
