package com.lenovo.club.app.service.upload;

/**
 * Plain holder that pairs an image file path with a delete flag, set through the two-argument
 * constructor or the setters. The no-argument constructor leaves the path null and the flag false.
 */
public class ImageInfo {
    private String imagePath;
    private boolean isNeedDelete;

    public ImageInfo() {
    }

    public ImageInfo(String imagePath,boolean isNeedDelete) {
        this.imagePath = imagePath;
        this.isNeedDelete = isNeedDelete;

    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setIsNeedDelete(boolean isNeedDelete){
        this.isNeedDelete=isNeedDelete;
    }

    public boolean isNeedDelete() {
        return false;
    }
}
