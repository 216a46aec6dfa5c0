/*
 * Holds one M3U8 conversion's state: duration, timing, progress, a finished flag, and key info
 * that the constructor presets to KEY_NONE with a null key.
 */
package com.tormetra.publiccode.convertm3u8;

class M3u8Task {

        public double duration;
        public long startTime = 0;
        public long endTime = 0;
        public double progress = 0.0;
        public boolean finished = false;
        public KeyInfo keyInfo;


        public M3u8Task() {
            keyInfo = new KeyInfo();
            keyInfo.type = KeyType.KEY_NONE;
            keyInfo.key = null;
            keyInfo.iv = "";
            keyInfo.uri = "";
        }
    }
