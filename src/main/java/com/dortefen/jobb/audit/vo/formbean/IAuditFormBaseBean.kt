/*
 * Lets audit form beans report which form type they represent.
 */
package com.dortefen.jobb.audit.vo.formbean

interface IAuditFormBaseBean {
    // 表单的类型
    fun beanType(): AuditFormType
}
