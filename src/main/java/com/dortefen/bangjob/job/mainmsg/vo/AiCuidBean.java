package com.dortefen.bangjob.job.mainmsg.vo;

import java.io.Serializable;

public class AiCuidBean implements Serializable {
}
