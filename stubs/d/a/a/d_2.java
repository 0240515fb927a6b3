// Stand-in for the event bus (d.a.a.d_2): hands on to a real org.greenrobot.eventbus.EventBus whose
// subscriber index lists the methods annotated with d.a.a.n.
package d.a.a;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class d_2 {
    private static d_2 defaultBus;

    private final EventBus bus = EventBus.builder().addIndex(subscriberClass -> {
        // The bus asks for each class of a subscriber's hierarchy in turn.
        List<SubscriberMethodInfo> methods = new ArrayList<>();
        for (Method method : subscriberClass.getDeclaredMethods()) {
            n subscribe = method.getAnnotation(n.class);
            if (subscribe != null && Modifier.isPublic(method.getModifiers())) {
                methods.add(new SubscriberMethodInfo(method.getName(), method.getParameterTypes()[0],
                        subscribe.threadMode()));
            }
        }
        return new SimpleSubscriberInfo(subscriberClass, true, methods.toArray(new SubscriberMethodInfo[0]));
    }).build();

    // the default bus
    public static synchronized d_2 a() {
        if (defaultBus == null) {
            defaultBus = new d_2();
        }
        return defaultBus;
    }

    // register
    public void b(Object subscriber) {
        bus.register(subscriber);
    }

    // unregister
    public void c(Object subscriber) {
        bus.unregister(subscriber);
    }

    // post
    public void a(Object event) {
        bus.post(event);
    }
}
