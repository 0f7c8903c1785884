/*
 * Provides a fragment base that builds its view binding through reflection. onCreate reads the
 * first type argument of the subclass's generic superclass and looks up that binding class's
 * static inflate(LayoutInflater, ViewGroup, Boolean) method. onCreateView calls the method, wraps
 * the root, and passes the binding to initView. onDestroyView hands the binding to onBindingReady
 * and then clears it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**方便做一些 view binding 操作*/
abstract class BaseBindingFragment<T : ViewBinding> : BaseFragment() {

    protected var binding: T? = null

    /**初始化view*/
    abstract fun initView(binding: T)

    /**在 onDestroyView 中、binding 置空之前调用（binding 可能为空）*/
    abstract fun onBindingReady(binding: T?)

    /**
     * This is assigned only when the direct superclass carries a concrete binding class, and
     * reading it unassigned throws.
     */
    private lateinit var inflateMethod: Method

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = this.javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val typeActual = type.actualTypeArguments[0]
            inflateMethod = (typeActual as Class<*>).getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflateMethod

        // The receiver is null because inflate is static, and false keeps the new view unattached
        // to container.
        binding = inflate.invoke(null, inflater, container, false) as T

        val v = wrapView(inflater, binding!!.root)

        binding?.let { initView(it) }

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Binding is still null here if onCreateView never ran.
        onBindingReady(binding)
        binding = null
    }
}
