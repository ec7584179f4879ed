package com.dortefen.hrg.minicard.card.value

import android.content.Context
import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.beans.MINICardStyle
import com.dortefen.hrg.minicard.beans.MINICardTemplate
import com.dortefen.hrg.minicard.card.value.expression.XMINICardExpressionDelegate
import com.dortefen.hrg.minicard.configs.MINICardConfigCachePool
import com.dortefen.hrg.minicard.render.IMINICardRenderEngine
import com.dortefen.hrg.minicard.utils.SafeConcurrentHashMap
import com.dortefen.hrg.minicard.utils.XMINICardLog
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * 模板数据映射：复制模板，对字段中的表达式求值，并按注解映射样式与参数对象
 */
internal class MINICardDataManager<T : MINICardTemplate> {

    var miniCardConfigCachePool: MINICardConfigCachePool? = null
    var renderEngine: IMINICardRenderEngine? = null
    var styleInterceptor: IStyleSourceInterceptor? = null

    @Volatile
    private var parsedData: T? = null

    fun getParsedData(): T? = parsedData

    /**
     * 原模板保持不变，映射结果写入模板副本后成为新的 parsedData
     */
    fun replaceValues(context: Context, metaData: MINICardDataWrapper, cardTemplate: T) {
        @Suppress("UNCHECKED_CAST")
        val parsed = cardTemplate.clone() as T
        replaceObject(context, parsed, metaData, parsed.cardType)
        parsedData = parsed
    }

    private fun replaceObject(context: Context, target: Any, data: MINICardDataWrapper, cardType: String?) {
        val fields = getFields(target.javaClass)
        val styleCardType = target.javaClass.getAnnotation(StyleCardType::class.java)?.value
            ?: target.javaClass.getAnnotation(StyleCardTypeField::class.java)?.value?.let {
                fields[it]?.get(target) as? String
            }
            ?: cardType
        for (field in fields.values) {
            val value = field.get(target)
            val valueMapping = field.getAnnotation(ValueMapping::class.java)
            val styleMapping = field.getAnnotation(StyleMapping::class.java)
            when {
                valueMapping != null -> {
                    val result = evaluate(value, data)
                    setValue(field, target, result?.toString())
                    fields[valueMapping.value]?.let { setValue(it, target, convert(result, it.type)) }
                }
                styleMapping != null -> {
                    val styleName = evaluate(value, data)?.toString()
                    setValue(field, target, styleName)
                    val style = if (styleName.isNullOrEmpty()) null else findStyle(context, styleCardType ?: "", styleName)
                    style?.attrs?.let { replaceObject(context, it, data, styleCardType) }
                    fields[styleMapping.value]?.let { setValue(it, target, style) }
                }
                value is String -> {
                    if (XMINICardExpressionDelegate.isExpression(value)) {
                        setValue(field, target, evaluate(value, data)?.toString())
                    }
                }
                value != null && field.isAnnotationPresent(SupportExpression::class.java) -> {
                    if (value is Iterable<*>) {
                        value.forEach { item -> item?.let { replaceObject(context, it, data, cardType) } }
                    } else {
                        replaceObject(context, value, data, cardType)
                    }
                }
            }
        }
    }

    private fun evaluate(value: Any?, data: MINICardDataWrapper): Any? {
        if (value !is String) return value
        return XMINICardExpressionDelegate.invoke(value, data)
    }

    private fun findStyle(context: Context, cardType: String, styleName: String): MINICardStyle? {
        return styleInterceptor?.getStyle(context, cardType, styleName)
            ?: miniCardConfigCachePool?.getStyle(context, cardType, styleName)
    }

    /**
     * 映射目标类型不匹配时尝试转换：JSON 文本转 JSONArray/JSONObject，其他对象经 Gson 转换
     */
    private fun convert(value: Any?, type: Class<*>): Any? {
        if (value == null) return null
        if (type.isInstance(value)) return value
        return try {
            when (type) {
                JSONArray::class.java -> JSONArray(value.toString())
                JSONObject::class.java -> JSONObject(value.toString())
                MINICardDataWrapper::class.java ->
                    MINICardDataWrapper(if (value is JSONObject) value else JSONObject(value.toString()))
                String::class.java -> value.toString()
                else -> gson.fromJson(value.toString(), type)
            }
        } catch (e: Exception) {
            XMINICardLog.e("[MAPPING] 无法将 $value 转换为 ${type.simpleName}")
            null
        }
    }

    private fun setValue(field: Field, target: Any, value: Any?) {
        if (Modifier.isFinal(field.modifiers) || field.type.isPrimitive && value == null) return
        if (value != null && !field.type.kotlin.javaObjectType.isInstance(value)) return
        field.set(target, value)
    }

    companion object {
        private val gson = Gson()

        /**
         * 类及其父类声明的实例字段，按字段名缓存
         */
        private fun getFields(clazz: Class<*>): Map<String, Field> {
            DataBindingCache.reflectFields[clazz]?.let { return it }
            val fields = SafeConcurrentHashMap<String, Field>()
            var cls: Class<*>? = clazz
            while (cls != null && cls != Any::class.java) {
                for (field in cls.declaredFields) {
                    if (Modifier.isStatic(field.modifiers) || field.isSynthetic || fields.containsKey(field.name)) {
                        continue
                    }
                    field.isAccessible = true
                    fields[field.name] = field
                }
                cls = cls.superclass
            }
            DataBindingCache.reflectFields[clazz] = fields
            return fields
        }
    }
}
