/* Stand-in for com.dianping.logan.LoganConfig (log storage library, not served): where and how much log is kept. */
package com.dianping.logan;

/**
 * Builder stores every option, but this package's Logan reads only path, upload size and listener,
 * so unlike the library, logs are not encrypted with the key and IV, nor capped by file size, days
 * kept or free space.
 */
public class LoganConfig {
    String cachePath;
    String path;
    byte[] encryptKey16;
    byte[] encryptIv16;
    long maxFile;
    long day;
    long minSdCard;
    long uploadLimitSize;
    OnWriteLimitListener writeLimitListener;

    public static class Builder {
        private final LoganConfig config = new LoganConfig();

        public Builder setCachePath(String cachePath) {
            config.cachePath = cachePath;
            return this;
        }

        public Builder setPath(String path) {
            config.path = path;
            return this;
        }

        public Builder setEncryptKey16(byte[] key) {
            config.encryptKey16 = key;
            return this;
        }

        public Builder setEncryptIV16(byte[] iv) {
            config.encryptIv16 = iv;
            return this;
        }

        public Builder setMaxFile(long maxFile) {
            config.maxFile = maxFile;
            return this;
        }

        public Builder setDay(long day) {
            config.day = day;
            return this;
        }

        public Builder setMinSDCard(long minSdCard) {
            config.minSdCard = minSdCard;
            return this;
        }

        public Builder setLogFileUploadLimitSize(long size) {
            config.uploadLimitSize = size;
            return this;
        }

        public Builder setWriteLogListener(OnWriteLimitListener listener) {
            config.writeLimitListener = listener;
            return this;
        }

        public LoganConfig build() {
            return config;
        }
    }
}
