/*
 * Config request fixed to the publish_type_list scene and parsed into the dialog's PublishConfig.
 */
package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.common.view.dialog.PublishTypeDialog

class PublishTypeTask : NRGetConfigTask<PublishTypeDialog.PublishConfig>(NRGetConfigTask.publish_type_list)
