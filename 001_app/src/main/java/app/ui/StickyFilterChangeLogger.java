package app.ui;

import q9.p_2;

import u6.z0_2;

@k9.e_2(f = "StickyFilterHelper.kt", l = {}, m = "invokeSuspend", c = "com.mivario.orchestra.util.StickyFilterHelper$1")
public final class StickyFilterChangeLogger extends k9.i_2 implements p_2 {
    public boolean shouldShowStickyFilter;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Boolean bool = (Boolean) obj;
        final i9.d_2 continuation = (i9.d_2) obj2;
        return ((StickyFilterChangeLogger) (Object) e(bool, continuation)).g(f9.p_2.a);
    }

    public StickyFilterChangeLogger(i9.d_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final i9.d_2<f9.p_2> e(Object obj, i9.d_2<?> continuation) {
        // A new instance per value keeps shouldShowStickyFilter specific to that emission.
        final StickyFilterChangeLogger logger = new StickyFilterChangeLogger((i9.d_2) continuation);
        logger.shouldShowStickyFilter = ((Boolean) obj).booleanValue();
        return (i9.d_2<f9.p_2>) (i9.d_2) logger;
    }

    @Override
    public final Object g(Object obj) {
        z0_2.G(obj);
        boolean booleanValue = this.shouldShowStickyFilter;
        StringBuilder message = new StringBuilder();
        message.append("New shouldShowStickyFilter value = ");
        message.append(booleanValue);
        // For false the message reads "New shouldShowStickyFilter value = false".
        jc.a_2.a.a(message.toString());
        return f9.p_2.a;
    }
}
