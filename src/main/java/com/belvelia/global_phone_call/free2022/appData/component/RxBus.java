/*
 * Shared event bus: post feeds any object into one PublishProcessor, and each subscriber from
 * toFlowable or toDefaultFlowable gets only objects that are instances of its requested class and
 * that were posted after it subscribed.
 */
package com.belvelia.global_phone_call.free2022.appData.component;

import com.belvelia.global_phone_call.free2022.appData.util.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class RxBus {
    private final FlowableProcessor<Object> bus;

    private RxBus() {
        // Serialized so that post may run on several threads at once without breaking the
        // processor's one-onNext-at-a-time rule.
        bus = PublishProcessor.create().toSerialized();
    }

    public static RxBus getDefault() {
        return RxBusHolder.sInstance;
    }

    public void post(Object object) {
        bus.onNext(object);
    }

    public <T> Flowable<T> toFlowable(Class<T> tClass){
        return bus.ofType(tClass);
    }

    public <T> Disposable toDefaultFlowable(Class<T> tClass, Consumer<T> consumer){
        return bus.ofType(tClass)
                .compose(RxUtil.<T>rxSchedulerHelper())
                .subscribe(consumer);
    }

    public static class RxBusHolder {
        /**
         * Built when getDefault first touches the holder class, so the JVM creates the single bus
         * lazily and only once.
         */
        public static final RxBus sInstance = new RxBus();

        private RxBusHolder() {
        }
    }
}
