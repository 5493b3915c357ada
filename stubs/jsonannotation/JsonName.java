// Stand-in for Gson's @SerializedName (com.google.gson.annotations) under its renamed name: names a field's JSON key.
package jsonannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonName
{
    String value();
}
