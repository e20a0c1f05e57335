/*
 * Reads generic type arguments through reflection, with an unchecked cast for types reflection
 * cannot resolve.
 */
package com.cylavo.geego.appcompat.etc;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型解析类。
 * <br/>
 */
public class TypeResolver {

    /**
     * 获取泛型的具体Class类型。
     * <br/>
     * 需要注意的是：该方法只支持通过继承指定到类的形式获取泛型类型，对于某些复杂的类{@link com.google.gson.reflect.TypeToken},
     * 则无法获取，需要特殊处理，比如类型转化：{@link TypeResolver#cast(Object obj)}
     */
    public static <T> Class<T> getGenericParamType(Class cls) {
        // Only the direct superclass is read: for class A extends Base<String> this gives
        // String.class, but a subclass of A gets null because A itself is not parameterized.
        Type superClass = cls.getGenericSuperclass();
        if (!(superClass instanceof ParameterizedType)) {
            return null;
        }
        ParameterizedType superType = (ParameterizedType) superClass;
        Type[] types = superType.getActualTypeArguments();
        if (types == null) {
            return null;
        }
        if (types.length <= 0) {
            return null;
        }
        // A type variable or a nested generic such as List<String> is not a Class, so it also
        // yields null.
        if (!(types[0] instanceof Class)) {
            return null;
        }
        return (Class<T>) types[0];
    }

    /**
     * 类型转化，用于将对象强制转换为泛型
     */
    public static <T> T cast(Object obj) {
        // Nothing is checked here; a wrong type fails as ClassCastException only where the result
        // is used as a concrete type.
        return (T) obj;
    }
}
