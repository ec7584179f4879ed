package com.zenvelor.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 实体生成器注册表：各模块的注册器按名称登记生成器，使用方按名称取用。
 */
public class EntityGeneratorProtocol {

    public interface EntityGenerator {
        <ENTITY> ENTITY generateEntity(Object[] params) throws Exception;

        <RESULT> RESULT invokeStaticMethod(String methodName, Object[] params) throws Exception;
    }

    private static final Map<String, EntityGenerator> GENERATORS = new ConcurrentHashMap<>();

    public static void registerGenerator(String name, EntityGenerator generator) {
        if (name == null || generator == null) {
            throw new IllegalArgumentException("name and generator must not be null");
        }
        GENERATORS.put(name, generator);
    }

    /**
     * 未注册时返回null
     */
    public static EntityGenerator getGenerator(String name) {
        return name == null ? null : GENERATORS.get(name);
    }

    /**
     * 未注册时返回null，由调用方检查
     */
    public static <ENTITY> ENTITY generateEntity(String name, Object[] params) throws Exception {
        EntityGenerator generator = getGenerator(name);
        if (generator == null) {
            return null;
        }
        return generator.generateEntity(params);
    }
}
