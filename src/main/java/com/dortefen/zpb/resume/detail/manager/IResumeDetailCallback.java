/*
 * Receives each resume page as it is shown, together with the source value the screen was opened
 * with.
 */
package com.dortefen.zpb.resume.detail.manager;

import com.dortefen.zpb.resume.detail.vo.ResumeDetailVo;

public interface IResumeDetailCallback {

    void CurrentShow(ResumeDetailVo vo, int source);

}
