package app.util;

import java.lang.reflect.Modifier;

public final class TypeUtils {
    /**
     * Null when cls can be instantiated; otherwise the reason, naming the type. Interfaces and
     * abstract classes can't.
     */
    public static String checkInstantiable(Class<?> cls) {
        int modifiers = cls.getModifiers();
        // Interfaces also carry the abstract modifier, so this check must come first for the
        // interface message to be returned.
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + cls.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: " + cls.getName();
        }
        // Null only means the type is neither an interface nor abstract. Constructors are not
        // checked.
        return null;
    }
}
