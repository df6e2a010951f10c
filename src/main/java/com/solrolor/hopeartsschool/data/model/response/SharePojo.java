/*
 * Holds the data used to share a goods item. The constructor fills the five core fields. The
 * image, description, title and cover path are public and are set separately.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class SharePojo {
    public String goodsName;
    public String saleIntro;
    public String goodsId;
    public String courseType;
    public String miniParams;
    public String img_path;
    public String desc_info;
    public String title;
    public String shareCoverPath;

    /**
     * Only the first five fields are assigned here. img_path, desc_info, title and shareCoverPath
     * stay null until a caller writes them.
     */
    public SharePojo(String goodsName, String saleIntro, String goodsId, String courseType, String miniParams) {
        this.goodsName = goodsName;
        this.saleIntro = saleIntro;
        this.goodsId = goodsId;
        this.courseType = courseType;
        this.miniParams = miniParams;
    }
}
