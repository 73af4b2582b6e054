/*
 * Holds the home page response as a tree of plain objects. The outer class carries a DataBean next
 * to an error code and message, and DataBean groups one object per single-valued section and a
 * list per repeated section, each backed by its own static nested class. Nothing is computed
 * except in the carousel item, which hands its image URL to the XBanner view through
 * getXBannerUrl. Getters return the stored references themselves, and any field never set stays
 * null, or 0 for the two int fields, so readers must check before use.
 */
package com.sw.clothingstore.bean.home;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.sw.clothingstore.base.BaseBean;

import java.util.List;

/**
 * Top-level result object: data holds the payload, and errCode and errMsg sit beside it, so the
 * outcome can still be read when data is null.
 */
public class HomeDetailBean extends BaseBean {

    /**
     * Stays null until setData runs or a mapper fills it. Every section is reached through it, so
     * guard it before chaining calls such as getData().getCarouselImages().
     */
    private DataBean data;
       // 错误代码
    private String errCode;
    /**
     * Message text paired with errCode, stored exactly as given with no formatting or fallback
     * here.
     */
    private String errMsg;

    public DataBean getData() {
        return data;
    }

    /**
     * Returns the code as a String, so checks against it must compare text, for example
     * "0".equals(getErrCode()), and not compare numbers.
     */
    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Replaces the whole payload reference. The earlier DataBean is dropped, not merged, so
     * sections missing from the new one are lost.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * Home page payload grouped by section: four image sections, each with its own nested type
     * even where two share the same fields, plus lists for carousel, notices, types, factories,
     * commodities and posts. Separate types let one section gain a field without changing the
     * others.
     */
    public static class DataBean {

        /**
         * A single advertisement object, not a list; null when the section is absent.
         */
        private AdvertisementBean advertisement;
        /**
         * If this bean is filled by a field-name mapper such as Gson, the field name is the key it
         * matches, so renaming this field alone would stop the value being read.
         */
        private String defautSearch;
        private String noviceGuide;
        /**
         * Keeps a leading capital U. With field-based mapping the key must match UGoods exactly,
         * case included, and the accessor pair is getUGoods and setUGoods.
         */
        private String UGoods;




        /**
         * Four independent section objects: a null in one says nothing about the others, so each
         * needs its own null check.
         */
        private RecommendHotImagesBean recommendHotImages;
        private RecommendSeasonImagesBean recommendSeasonImages;
        private RecommendFactoryImagesBean recommendFactoryImages;
        private RecommendChoosenImagesBean recommendChoosenImages;
        /**
         * Each item also serves as an XBanner entry (see CarouselImagesBean), so this list can go
         * to the banner view without conversion.
         */
        private List<CarouselImagesBean> carouselImages;
        /**
         * Plain strings with no wrapper type, so a notice carries only its text and no link or id.
         */
        private List<String> noticeMsg;
        private List<RecommendTypeBean> recommendType;
        /**
         * Factory cards, each with its own nested commodity list; null or empty when no factories
         * are recommended.
         */
        private List<RecommendFactoryInfoBean> recommendFactoryInfo;
        private List<RecommendCommodityInfoBean> recommendCommodityInfo;
        private List<HomePagePostsBean> homePagePosts;

        public AdvertisementBean getAdvertisement() {
            return advertisement;
        }

        public void setAdvertisement(AdvertisementBean advertisement) {
            this.advertisement = advertisement;
        }

        public String getDefautSearch() {
            return defautSearch;
        }

        public void setDefautSearch(String defautSearch) {
            this.defautSearch = defautSearch;
        }

        public String getNoviceGuide() {
            return noviceGuide;
        }

        public void setNoviceGuide(String noviceGuide) {
            this.noviceGuide = noviceGuide;
        }

        public String getUGoods() {
            return UGoods;
        }

        public void setUGoods(String UGoods) {
            this.UGoods = UGoods;
        }

        public RecommendHotImagesBean getRecommendHotImages() {
            return recommendHotImages;
        }

        public void setRecommendHotImages(RecommendHotImagesBean recommendHotImages) {
            this.recommendHotImages = recommendHotImages;
        }

        public RecommendSeasonImagesBean getRecommendSeasonImages() {
            return recommendSeasonImages;
        }

        public void setRecommendSeasonImages(RecommendSeasonImagesBean recommendSeasonImages) {
            this.recommendSeasonImages = recommendSeasonImages;
        }

        public RecommendFactoryImagesBean getRecommendFactoryImages() {
            return recommendFactoryImages;
        }

        public void setRecommendFactoryImages(RecommendFactoryImagesBean recommendFactoryImages) {
            this.recommendFactoryImages = recommendFactoryImages;
        }

        public RecommendChoosenImagesBean getRecommendChoosenImages() {
            return recommendChoosenImages;
        }

        public void setRecommendChoosenImages(RecommendChoosenImagesBean recommendChoosenImages) {
            this.recommendChoosenImages = recommendChoosenImages;
        }

        /**
         * Returns the stored list itself, so adding or removing items on the result changes this
         * bean.
         */
        public List<CarouselImagesBean> getCarouselImages() {
            return carouselImages;
        }

        /**
         * Stores the caller's list, not a copy, so later changes to that list show through this
         * bean.
         */
        public void setCarouselImages(List<CarouselImagesBean> carouselImages) {
            this.carouselImages = carouselImages;
        }

        /**
         * May be null rather than empty when no notices were supplied; check before iterating.
         */
        public List<String> getNoticeMsg() {
            return noticeMsg;
        }

        public void setNoticeMsg(List<String> noticeMsg) {
            this.noticeMsg = noticeMsg;
        }

        public List<RecommendTypeBean> getRecommendType() {
            return recommendType;
        }

        public void setRecommendType(List<RecommendTypeBean> recommendType) {
            this.recommendType = recommendType;
        }

        public List<RecommendFactoryInfoBean> getRecommendFactoryInfo() {
            return recommendFactoryInfo;
        }

        public void setRecommendFactoryInfo(List<RecommendFactoryInfoBean> recommendFactoryInfo) {
            this.recommendFactoryInfo = recommendFactoryInfo;
        }

        public List<RecommendCommodityInfoBean> getRecommendCommodityInfo() {
            return recommendCommodityInfo;
        }

        public void setRecommendCommodityInfo(List<RecommendCommodityInfoBean> recommendCommodityInfo) {
            this.recommendCommodityInfo = recommendCommodityInfo;
        }

        public List<HomePagePostsBean> getHomePagePosts() {
            return homePagePosts;
        }

        public void setHomePagePosts(List<HomePagePostsBean> homePagePosts) {
            this.homePagePosts = homePagePosts;
        }

        /**
         * Advertisement slot: an image plus link fields for where a tap leads. linkType is a
         * String, so any branching on it compares text, not numbers.
         */
        public static class AdvertisementBean {
            private String advertisementImg;
            private String linkType;
            private String linkUrl;
            private String factoryName;
            private String factoryId;

            public String getAdvertisementImg() {
                return advertisementImg;
            }

            public void setAdvertisementImg(String advertisementImg) {
                this.advertisementImg = advertisementImg;
            }

            public String getLinkType() {
                return linkType;
            }

            public void setLinkType(String linkType) {
                this.linkType = linkType;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            /**
             * factoryName and factoryId have getters but no setters. Code can read them, but only
             * field-level filling, such as a reflective JSON mapper, can give them a value.
             */
            public String getFactoryName() {
                return factoryName;
            }

            public String getFactoryId() {
                return factoryId;
            }
        }

        /**
         * Hot-recommendation section: image, headline text and description. It has the same shape
         * as RecommendFactoryImagesBean but stays a separate type.
         */
        public static class RecommendHotImagesBean {

            private String homePageImg;
            private String text;
            private String describe;

            public String getHomePageImg() {
                return homePageImg;
            }

            public void setHomePageImg(String homePageImg) {
                this.homePageImg = homePageImg;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }
        }

        /**
         * Adds backgroundImg to the three shared fields, mirroring RecommendChoosenImagesBean, so
         * this section can draw a backdrop behind its home page image.
         */
        public static class RecommendSeasonImagesBean {

            private String homePageImg;
            private String backgroundImg;
            private String text;
            private String describe;

            public String getHomePageImg() {
                return homePageImg;
            }

            public void setHomePageImg(String homePageImg) {
                this.homePageImg = homePageImg;
            }

            public String getBackgroundImg() {
                return backgroundImg;
            }

            public void setBackgroundImg(String backgroundImg) {
                this.backgroundImg = backgroundImg;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }
        }

        /**
         * Factory image section with the three shared fields and no background image.
         */
        public static class RecommendFactoryImagesBean {

            private String homePageImg;
            private String text;
            private String describe;

            public String getHomePageImg() {
                return homePageImg;
            }

            public void setHomePageImg(String homePageImg) {
                this.homePageImg = homePageImg;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }
        }

        /**
         * Same four fields as RecommendSeasonImagesBean, kept as its own type so the two sections
         * can change apart.
         */
        public static class RecommendChoosenImagesBean {

            private String homePageImg;
            private String backgroundImg;
            private String text;
            private String describe;

            public String getHomePageImg() {
                return homePageImg;
            }

            public void setHomePageImg(String homePageImg) {
                this.homePageImg = homePageImg;
            }

            public String getBackgroundImg() {
                return backgroundImg;
            }

            public void setBackgroundImg(String backgroundImg) {
                this.backgroundImg = backgroundImg;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }
        }

        /**
         * Carousel item that doubles as an XBanner data entry by extending SimpleBannerInfo. The
         * banner reads its image source from getXBannerUrl below; the other fields are plain
         * payload for the caller's own use, such as handling a tap.
         */
        public static class CarouselImagesBean extends SimpleBannerInfo {
            private String carouselImageDetail;
            private String carouselImageId;
            /**
             * An int, so it defaults to 0 when never set, and a real 0 can't be told apart from a
             * missing value.
             */
            private int carouselImageType;
            /**
             * The only field the banner loads as an image, through getXBannerUrl.
             */
            private String carouselImageUrl;
            private String factoryCommodityId;
            /**
             * Stored next to factoryCommodityId and shopId as a separate string; none of the three
             * is derived from the others here.
             */
            private String factoryCommodityShopAssociationId;
            private String linkHyper;
            /**
             * Text like the advertisement's linkType, so comparisons against it must be string
             * comparisons.
             */
            private String linkType;
            private String linkUrl;
            private String shopId;

            public String getCarouselImageDetail() {
                return carouselImageDetail;
            }

            public void setCarouselImageDetail(String carouselImageDetail) {
                this.carouselImageDetail = carouselImageDetail;
            }

            public String getCarouselImageId() {
                return carouselImageId;
            }

            public void setCarouselImageId(String carouselImageId) {
                this.carouselImageId = carouselImageId;
            }

            public int getCarouselImageType() {
                return carouselImageType;
            }

            public void setCarouselImageType(int carouselImageType) {
                this.carouselImageType = carouselImageType;
            }

            public String getCarouselImageUrl() {
                return carouselImageUrl;
            }

            public void setCarouselImageUrl(String carouselImageUrl) {
                this.carouselImageUrl = carouselImageUrl;
            }

            public String getFactoryCommodityId() {
                return factoryCommodityId;
            }

            public void setFactoryCommodityId(String factoryCommodityId) {
                this.factoryCommodityId = factoryCommodityId;
            }

            public String getFactoryCommodityShopAssociationId() {
                return factoryCommodityShopAssociationId;
            }

            public void setFactoryCommodityShopAssociationId(String factoryCommodityShopAssociationId) {
                this.factoryCommodityShopAssociationId = factoryCommodityShopAssociationId;
            }

            public String getLinkHyper() {
                return linkHyper;
            }

            public void setLinkHyper(String linkHyper) {
                this.linkHyper = linkHyper;
            }

            public String getLinkType() {
                return linkType;
            }

            public void setLinkType(String linkType) {
                this.linkType = linkType;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            /**
             * XBanner calls this for each item to get the image source. It returns
             * carouselImageUrl, so an item whose URL was never set hands the banner null. To load
             * the image from another field, change only this return.
             */
            @Override
            public Object getXBannerUrl() {
                return this.getCarouselImageUrl();
            }
        }

        /**
         * Name and URL pair for one recommended category entry. Both are strings and nothing here
         * checks them for empty values.
         */
        public static class RecommendTypeBean {

            private String recommendTypeUrl;
            private String recommendTypeName;

            public String getRecommendTypeUrl() {
                return recommendTypeUrl;
            }

            public void setRecommendTypeUrl(String recommendTypeUrl) {
                this.recommendTypeUrl = recommendTypeUrl;
            }

            public String getRecommendTypeName() {
                return recommendTypeName;
            }

            public void setRecommendTypeName(String recommendTypeName) {
                this.recommendTypeName = recommendTypeName;
            }
        }

        /**
         * Factory card inside the home payload. It carries the same factory fields as the
         * standalone RecommendFactoryBean plus backgroundImg, engName and factoryAddress, but its
         * commodity list uses the nested CommodityDTOListBean rather than FactoryCommodityBean, so
         * the two can't be swapped without converting.
         */
        public static class RecommendFactoryInfoBean {

            private String backgroundImg;

            private String engName;
            private String factoryAddress;
            private String factoryAvatar;
            private String factoryId;
            private String factoryName;
            private String mainCommodity;
            /**
             * May be null or empty for a factory with no listed commodities.
             */
            private List<CommodityDTOListBean> commodityDTOList;

            public String getBackgroundImg() {
                return backgroundImg;
            }

            public void setBackgroundImg(String backgroundImg) {
                this.backgroundImg = backgroundImg;
            }

            public String getEngName() {
                return engName;
            }

            public void setEngName(String engName) {
                this.engName = engName;
            }

            public String getFactoryAddress() {
                return factoryAddress;
            }

            public void setFactoryAddress(String factoryAddress) {
                this.factoryAddress = factoryAddress;
            }

            public String getFactoryAvatar() {
                return factoryAvatar;
            }

            public void setFactoryAvatar(String factoryAvatar) {
                this.factoryAvatar = factoryAvatar;
            }

            public String getFactoryId() {
                return factoryId;
            }

            public void setFactoryId(String factoryId) {
                this.factoryId = factoryId;
            }

            public String getFactoryName() {
                return factoryName;
            }

            public void setFactoryName(String factoryName) {
                this.factoryName = factoryName;
            }

            public String getMainCommodity() {
                return mainCommodity;
            }

            public void setMainCommodity(String mainCommodity) {
                this.mainCommodity = mainCommodity;
            }

            public List<CommodityDTOListBean> getCommodityDTOList() {
                return commodityDTOList;
            }

            public void setCommodityDTOList(List<CommodityDTOListBean> commodityDTOList) {
                this.commodityDTOList = commodityDTOList;
            }

            /**
             * One commodity shown inside a factory card: id, name, image, batch number and price,
             * all kept as strings.
             */
            public static class CommodityDTOListBean {

                private String batchNumber;
                private String commodityId;
                private String commodityImageUrl;
                private String commodityName;
                /**
                 * Price stays text, so arithmetic needs parsing first, for example new
                 * BigDecimal("19.90"). An empty or non-numeric value throws NumberFormatException.
                 */
                private String commodityPrice;


                public String getBatchNumber() {
                    return batchNumber;
                }

                public void setBatchNumber(String batchNumber) {
                    this.batchNumber = batchNumber;
                }

                public String getCommodityId() {
                    return commodityId;
                }

                public void setCommodityId(String commodityId) {
                    this.commodityId = commodityId;
                }

                public String getCommodityImageUrl() {
                    return commodityImageUrl;
                }

                public void setCommodityImageUrl(String commodityImageUrl) {
                    this.commodityImageUrl = commodityImageUrl;
                }

                public String getCommodityName() {
                    return commodityName;
                }

                public void setCommodityName(String commodityName) {
                    this.commodityName = commodityName;
                }

                public String getCommodityPrice() {
                    return commodityPrice;
                }

                public void setCommodityPrice(String commodityPrice) {
                    this.commodityPrice = commodityPrice;
                }

            }

        }

        /**
         * Entry in the recommended commodity list. Unlike CommodityDTOListBean it has both
         * commodityBatchNumber and batchNumber as two separate fields, plus salesVolume.
         */
        public static class RecommendCommodityInfoBean {

            private String commodityId;
            private String commodityName;
            /**
             * Held apart from batchNumber below: setting one never changes the other, so a reader
             * must pick the field the data actually filled.
             */
            private String commodityBatchNumber;
            private String batchNumber;
            private String commodityPrice;
            /**
             * Sales volume as text. Sorting these strings compares characters, so "9" sorts after
             * "100"; parse them before comparing by number.
             */
            private String salesVolume;
            private String commodityImageUrl;

            public String getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(String commodityId) {
                this.commodityId = commodityId;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public String getCommodityBatchNumber() {
                return commodityBatchNumber;
            }

            public void setCommodityBatchNumber(String commodityBatchNumber) {
                this.commodityBatchNumber = commodityBatchNumber;
            }

            public String getBatchNumber() {
                return batchNumber;
            }

            public void setBatchNumber(String batchNumber) {
                this.batchNumber = batchNumber;
            }

            public String getCommodityPrice() {
                return commodityPrice;
            }

            public void setCommodityPrice(String commodityPrice) {
                this.commodityPrice = commodityPrice;
            }

            public String getSalesVolume() {
                return salesVolume;
            }

            public void setSalesVolume(String salesVolume) {
                this.salesVolume = salesVolume;
            }

            public String getCommodityImageUrl() {
                return commodityImageUrl;
            }

            public void setCommodityImageUrl(String commodityImageUrl) {
                this.commodityImageUrl = commodityImageUrl;
            }
        }

        /**
         * Preview of one community post: author avatar and name, content, view count and images.
         * postType is the only int.
         */
        public static class HomePagePostsBean {

            private String communityPostId;
            private String communityPostAuthorAvatar;
            private String communityPostAuthorName;
            /**
             * Defaults to 0 when never set, like carouselImageType, so 0 also covers a missing
             * value.
             */
            private int postType;
            private String content;
            /**
             * A count held as a string; like salesVolume it needs parsing before any numeric sort
             * or sum.
             */
            private String browseVolume;
            /**
             * A single string, not a list, and this class does no splitting, so a value naming
             * several images must be split by the caller.
             */
            private String communityPostImages;

            public String getCommunityPostId() {
                return communityPostId;
            }

            public void setCommunityPostId(String communityPostId) {
                this.communityPostId = communityPostId;
            }

            public String getCommunityPostAuthorAvatar() {
                return communityPostAuthorAvatar;
            }

            public void setCommunityPostAuthorAvatar(String communityPostAuthorAvatar) {
                this.communityPostAuthorAvatar = communityPostAuthorAvatar;
            }

            public String getCommunityPostAuthorName() {
                return communityPostAuthorName;
            }

            public void setCommunityPostAuthorName(String communityPostAuthorName) {
                this.communityPostAuthorName = communityPostAuthorName;
            }

            public int getPostType() {
                return postType;
            }

            public void setPostType(int postType) {
                this.postType = postType;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getBrowseVolume() {
                return browseVolume;
            }

            public void setBrowseVolume(String browseVolume) {
                this.browseVolume = browseVolume;
            }

            public String getCommunityPostImages() {
                return communityPostImages;
            }

            public void setCommunityPostImages(String communityPostImages) {
                this.communityPostImages = communityPostImages;
            }
        }
    }
}
