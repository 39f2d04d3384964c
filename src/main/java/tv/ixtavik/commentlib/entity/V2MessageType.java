package tv.ixtavik.commentlib.entity;

/**
 * @description: 弹幕消息类型
 */
public class V2MessageType {

    //文本消息
    public final static String TXT_MSG = "MD:TxtMsg";
    //命令通知
    public final static String CMD_NTF = "MD:CmdNtf";
    //用户通知
    public final static String USER_NTF = "MD:UserNtf";
    //图片消息
    public final static String IMG_MSG = "MD:ImgMsg";
    //语音消息
    public final static String VOICE_MSG = "MD:VoiceMsg";
    //视频消息
    public final static String VIDEO_MSG = "MD:VideoMsg";
    //文件消息
    public final static String FILE_MSG = "MD:FileMsg";
}
