// Stand-in for the event bus subscriber annotation (d.a.a.n): marks a method that receives posted
// events, with the thread it runs on.
package d.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.ThreadMode;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface n {
    ThreadMode threadMode() default ThreadMode.POSTING;
}
