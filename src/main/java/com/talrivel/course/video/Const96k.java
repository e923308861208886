/*
 * Shared constants for the download and player code: integer bitrate indices from 0 to 7, string
 * keys for the local or online source and the url variants, and two download-url suffixes.
 */
package com.talrivel.course.video;

import com.talrivel.DemoApplication;

public interface Const96k {

    int VIDEO_ONE_LOW = 0;    //视频码率1低
    int VIDEO_ONE_HIGH = 1;   //视频码率2高
    int VIDEO_TWO_LOW = 2;    //视频码率3低
    int VIDEO_TWO_HIGH = 3;   //视频码率四高

    int AUDIO_ONE_LOW = 4;      //音频码率1低
    int AUDIO_ONE_HIGH = 5;     //音频码率2高
    int AUDIO_TWO_LOW = 6;      //音频码率3低
    int AUDIO_TWO_HIGH = 7;     //音频码率4高

    String LOCAL_PLAY = "local_play";    //本地路径
    String ONLINE_PLAY = "online_play";   //网络路径

    String VIDEO_SUFFIX = ".1.10";        //视频下载地址通用后缀
    String AUDIO_SUFFIX = ".3.10";        //音频下载地址通用后缀

    /**
     * The path is not a compile-time constant, so it is read from DemoApplication.downloadPath
     * when this interface is initialised. Later changes to that field are not seen here.
     */
    String DOWNLOAD_PATH = DemoApplication.downloadPath;   //项目下载路径

    String DOWNLOAD96K_HIGH_URL = "96k_high_url";   //高清96k下载
    String DOWNLOAD96K_LOW_URL = "96k_low_url";   //流畅96k下载

    String DOWNLOAD96K_AUDIO_URL = "96k_audio_url"; //96k音频下载

    String VIDEO_HIGH_URL = "video_high_url";  //原清晰度视频地址
    String VIDEO_LOW_URL = "video_low_url";   //原流畅地址
    String MP3_AUDIO_URL = "mp3_audio_url";    //mp3音频地址
    String MP3_HIGH_AUDIO_URL = "mp3_high_audio_url";    //mp3高清

    String DURATION = "duration";

    String VIDEO_LOW_12X_URL = "video_low_12x_url ";//流畅1.2x地址
    String VIDEO_LOW_15X_URL = "video_low_15x_url";//流畅1.5x地址
}
