/*
 * Binds an AbsEncryptTask to IMQuickRepollVo results and the repoll path.
 */
package com.dortefen.bangjob.job.task

import com.dortefen.client.framework.rx.task.AbsEncryptTask

class IMQuickHandlerRepollTask :AbsEncryptTask<IMQuickRepollVo>("https://im-api.example","/im/list/bInfo/repoll") {
}
