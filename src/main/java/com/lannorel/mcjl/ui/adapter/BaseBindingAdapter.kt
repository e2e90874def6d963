/*
 * Supplies list adapters whose rows are view bindings. onCreateViewHolder inflates the binding
 * type that a subclass names as its second type argument and wraps it in ViewHolder.
 * onBindViewHolder then hands each non-null item and that binding to the subclass's convert.
 */
package com.lannorel.mcjl.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseQuickAdapter
import java.lang.reflect.ParameterizedType

abstract class BaseBindingAdapter<T : Any, VB : ViewBinding> :
    BaseQuickAdapter<T, BaseBindingAdapter.ViewHolder<VB>>() {

    protected override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): ViewHolder<VB> {
        val binding = inflateBinding(context, parent)
        return ViewHolder(binding)
    }

    protected override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int, item: T?) {
        // Null items are skipped, so convert always receives a non-null item.
        if (item == null) return
        convert(holder.binding, item, position)
    }

    /** 通过反射调用子类泛型参数 VB 的 inflate(inflater, parent, false) */
    private fun inflateBinding(context: Context, parent: ViewGroup): VB {
        // This works only when the runtime class directly extends this one with concrete type
        // arguments. Index 1 is VB because T comes first.
        val superClass = javaClass.genericSuperclass as ParameterizedType
        val vbClass = superClass.actualTypeArguments[1] as Class<*>
        val inflate = vbClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        return inflate.invoke(null, LayoutInflater.from(context), parent, false) as VB
    }

    protected abstract fun convert(binding: VB, item: T, position: Int)

    class ViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
