/*
 * Collects the recording module's integer error codes, all in the 0x810xxx range;
 * RecorderCodecManager raises ERROR_CODE_CODEC_MANAGER_ERROR through CodeMessageException.
 */
package com.zenvelor.recorder;

import com.zenvelor.core.IUnProguard;

public interface RecorderErrorConstant extends IUnProguard {
    // 录制相关错误码，以16进制前缀 0x810 定义
    int ERROR_CODE_VIDEO_LOCK_ERROR = 0x810101;
    /**
     * The values are hexadecimal, so 0x810109 and 0x810110 are 7 apart, not adjacent. Each code
     * must stay distinct because callers can only compare by value.
     */
    int ERROR_CODE_VIDEO_RECORDER_ERROR = 0x810100;
    int ERROR_CODE_VIDEO_STATE_ERROR = 0x810102;
    int ERROR_CODE_VIDEO_MEDIA_ONLY_ONE = 0x810103;
    int ERROR_CODE_VIDEO_INDEX_ILLEGAL = 0x810104;
    int ERROR_CODE_CUR_CLIP_NULL = 0x810105;
    int ERROR_CODE_FILE_NOT_FOUND = 0x810106;
    int ERROR_CODE_STITCH_NOT_FOUND = 0x810107;
    int ERROR_CODE_COMPOSE_ERROR = 0x810108;
    int ERROR_CODE_RESULT_ERROR = 0x810109;
    int ERROR_CODE_OUT_PATH_ILLEGAL = 0x810112;
    int ERROR_CODE_AUDIO_NOT_FOUND = 0x810110;
    int ERROR_CODE_FRAME_NOT_FOUND = 0x810111;
    /**
     * Codes fall into blocks by their middle byte, 0x8101xx, 0x8102xx and 0x8103xx, and the
     * declaration order does not follow numeric order, so a new value must be checked against the
     * whole list.
     */
    int ERROR_CODE_PERMISSION_DENIED = 0x810217;
    int ERROR_CODE_WIDE_CAMERA_NOT_SUPPORT = 0x810218;
    int ERROR_CODE_RESULT_ENCRYPT_ERROR = 0x810114;
    int ERROR_CODE_ENCRYPT_NOT_REGISTER = 0x810113;
    int ERROR_CODE_ENCRYPTION_ID_NULL_ERROR = 0x810215;
    int ERROR_CODE_CODEC_NOT_SUPPORT = 0x810216;
    int ERROR_CODE_OUT_SIZE_ERROR = 0x810214;
    int ERROR_CODE_INIT_AUDIO_ERROR = 0x810212;
    int ERROR_CODE_RELEASE_ERROR = 0x810211;
    int ERROR_CODE_INIT_RELEASE_ERROR = 0x810213;
    int ERROR_CODE_COMPOSE_CLIP_ERROR = 0x810210;
    int ERROR_CODE_DELETE_CLIP_ERROR = 0x810208;
    int ERROR_CODE_MOVE_CLIP_ERROR = 0x810209;
    int ERROR_CODE_RECORDER_ERROR = 0x810200;
    int ERROR_CODE_PARAMETERS_ERROR = 0x810201;
    int ERROR_CODE_INIT_ERROR = 0x810202;
    int ERROR_CODE_LOAD_ERROR = 0x810203;
    int ERROR_CODE_START_AUDIO_ERROR = 0x810204;
    int ERROR_CODE_STOP_AUDIO_ERROR = 0x810205;
    int ERROR_CODE_START_RECORD_ERROR = 0x810206;
    int ERROR_CODE_STOP_RECORD_ERROR = 0x810207;
    /**
     * 0x810300 is 8454912 in decimal, which is the form it takes when printed as an int.
     */
    int ERROR_CODE_CODEC_MANAGER_ERROR = 0x810300;
}
