/*
 * Shows wiki articles passed in through fragment arguments and opens a tapped article's details
 * page in H5Activity. newInstance packs scene, country code, source and the articles into a
 * Bundle. initData reads them back and fills the adapter or shows a placeholder, and initView
 * wires the RecyclerView and a click handler that builds the page URL.
 */
package net.talritor.bluetticloud.ui.service.fragment

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.getParcelableArrayListCompat
import net.talritor.bluetticloud.databinding.ProductServicesContentListBinding
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.service.adapter.ProductQuestionAdapter
import net.talritor.bluetticloud.ui.service.data.bean.WikiArticles
import net.talritor.lib_base.base.BaseFragment

class ProductServicesContentFragment : BaseFragment() {

    private val questionAdapter: ProductQuestionAdapter by lazy { ProductQuestionAdapter() }

    private lateinit var binding: ProductServicesContentListBinding

    override fun getLayoutResId() = R.layout.product_services_content_list

    /**
     * These defaults hold until initData reads the arguments; with no arguments they stay as they
     * are and the list shows the placeholder.
     */
    private var countryCode = ""

    private var scene = -1

    private var source = ""

    private var articlesList: MutableList<WikiArticles> = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is assigned before super is called so it is already set if the base class calls
        // initView, which reads binding.rvQuestion.
        binding = ProductServicesContentListBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initData() {
        arguments?.let {
            // getInt returns 0 when the key is absent, not the field's -1 default.
            scene = it.getInt(EXTRA_SCENE)
            countryCode = it.getString(COUNTRY_CODE, "")
            source = it.getString(SOURCE, "")
            articlesList =
                it.getParcelableArrayListCompat(ARTICLES_ENTITY, WikiArticles::class.java)
        }
        if (articlesList.isEmpty()) {
            questionAdapter.setEmptyView(R.layout.layout_place_holder_view)
        } else {

            questionAdapter.setList(articlesList)
        }
    }

    override fun initView() {
        binding.rvQuestion.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = questionAdapter
        }

        questionAdapter.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.getItem(position) as WikiArticles
            // Articles without a detailsUrl ignore the tap. Parameters are appended with "&", so
            // detailsUrl must already carry a query string: "page?id=5" with countryCode "US" and
            // source "app" becomes "page?id=5&countryCode=US&source=app", and an empty source is
            // left off.
            entity.detailsUrl?.let {
                val url = if (!TextUtils.isEmpty(source)) {
                    "$it&countryCode=$countryCode&source=$source"
                } else {
                    "$it&countryCode=$countryCode"
                }

                startActivity(
                    H5Activity.startIntent(
                        requireActivity(),
                        url,
                        getString(R.string.common_details),
                        false,
                        0,
                        false,
                        false,
                        true
                    )
                )
            }

        }
    }

    companion object {
        const val EXTRA_SCENE = "scene"
        const val COUNTRY_CODE = "countryCode"
        const val ARTICLES_ENTITY = "entity"
        const val SOURCE = "source"
        fun newInstance(
            scene: Int,
            countryCode: String,
            source: String,
            articles: List<WikiArticles>
        ): ProductServicesContentFragment {
            val args = Bundle()
            val fragment = ProductServicesContentFragment()
            args.putInt(EXTRA_SCENE, scene)
            args.putString(COUNTRY_CODE, countryCode)
            args.putString(SOURCE, source)
            // articles must really be an ArrayList of Parcelable items, because it is cast here
            // rather than copied.
            args.putParcelableArrayList(ARTICLES_ENTITY, articles as ArrayList<out Parcelable>)
            fragment.arguments = args
            return fragment
        }

    }

}
