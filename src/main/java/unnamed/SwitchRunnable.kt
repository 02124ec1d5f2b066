/*
 * Runs one of 30 no-argument actions on a single target picked by code: cases 0 to 28, plus an
 * else branch for any other value. Each branch casts target and either calls a method on it or
 * passes it to a static helper. A target whose type does not match its code makes run throw
 * ClassCastException.
 */
package unnamed

import com.chartboost.sdk.impl.rb
import com.ironsource.Ee
import com.ironsource.mediationsdk.logger.IronSourceError
import io.bidmachine.protobuf.InitRequest
import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

/**
 * target is non-null, but its real type is known only through code, so the two must always be
 * supplied together.
 */
class SwitchRunnable(val target: Any, val code: Int) : Runnable {
    override fun run() {
        when (code) {
            0 -> {
                com.applovin.impl.l8.c(target as com.applovin.impl.l8)
            }
            1 -> {
                target as yads.ln2
                target.b()
            }
            2 -> {
                io.appmetrica.analytics.impl.m2.a(target as io.appmetrica.analytics.impl.m2)
            }
            3 -> {
                target as yads.ma2
                yads.ma2.a(target)
            }
            4 -> {
                target as yads.mj
                target.b()
            }
            5 -> {
                target as com.inmobi.media.mo
                com.inmobi.media.mo.a(target)
            }
            6 -> {
                yads.n13.a(target as yads.o13)
            }
            7 -> {
                target as com.applovin.impl.o3
                target.notifyDataSetChanged()
            }
            8 -> {
                target as com.zmaticoo.sdk.base.common.executor.p
                target.b()
            }
            9 -> {
                target as yads.og<*>
                yads.pg.a(target)
            }
            10 -> {
                com.startapp.sdk.internal.q7.a(target as com.startapp.sdk.internal.q7)
            }
            11 -> {
                target as HttpURLConnection
                // Case 11 ends the connection by calling disconnect on it.
                target.disconnect()
            }
            12 -> {
                // Case 12 passes the AtomicReference together with an explicit null as the
                // helper's second argument.
                com.startapp.sdk.internal.q8.a(target as AtomicReference<*>, null)
            }
            13 -> {
                target as yads.qc0
                target.a()
            }
            14 -> {
                target as rb
                rb.a(target)
            }
            15 -> {
                com.ironsource.re.e(target as com.ironsource.me_2)
            }
            16 -> {
                target as com.zmaticoo.sdk.flow.components.video.s
                target.a()
            }
            17 -> {
                target as io.appmetrica.analytics.impl.s1
                target.e()
            }
            18 -> {
                target as com.applovin.impl.s2
                target.notifyDataSetChanged()
            }
            19 -> {
                target as yads.mc0
                yads.sc0.a(target)
            }
            20 -> {
                target as IronSourceError
                com.ironsource.se.i(target)
            }
            21 -> {
                target as Ee
                com.ironsource.se.j(target)
            }
            22 -> {
                target as com.ironsource.je
                com.ironsource.se.k(target)
            }
            23 -> {
                target as InitRequest.Builder
                // Case 23 writes a fixed literal as the builder's IFA. Protobuf setters replace
                // the field, so any IFA set earlier is overwritten.
                target.setIfa("00000000-0000-0000-0000-000000000000")
            }
            24 -> {
                target as com.zmaticoo.sdk.flow.components.video.template.u
                target.a()
            }
            25 -> {
                // Ref.ObjectRef is the box Kotlin creates for a captured mutable local variable.
                // Case 25 hands that box itself to the helper, not the value inside it.
                target as Ref.ObjectRef<*>
                yads.vg0.b(target)
            }
            26 -> {
                target as io.appmetrica.analytics.impl.w0
                target.o()
            }
            27 -> {
                target as yads.xa0
                target.d()
            }
            28 -> {
                target as com.chartboost.sdk.impl.xj
                com.chartboost.sdk.impl.xj.j(target)
            }
            else -> {
                target as com.startapp.sdk.internal.xk
                target.e()
            }
        }
    }
}
