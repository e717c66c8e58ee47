/*
 * Robolectric test that inflates one layout through data binding and checks the generated
 * implementation class and one of its bound views.
 */
package net.talritor.bluetticloud.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import net.talritor.bluetticloud.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {

    /** The layout's root tag leads DataBindingUtil, through the app's mapper, to the layout's BindingImpl. */
    @Test
    fun inflateGivesTheLayoutsBindingImplWithItsViews() {
        // The themed wrapper lets theme attributes used in the layout resolve during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Bluetti_Light)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.item_search_user, null, false
        )

        assertTrue(binding is ItemSearchUserBindingImpl)
        // Matching ids show that the binding's field holds the view from the inflated layout.
        assertEquals(R.id.tv_user_name, (binding as ItemSearchUserBinding).tvUserName.id)
    }
}
