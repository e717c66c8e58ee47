/*
 * Opens one fragment, chosen at run time by class name, in the content container and passes it the
 * intent's argument bundle. An intent without a fragment name closes the activity at once.
 */
package net.talritor.bluetticloud.base

import net.talritor.bluetticloud.databinding.ActivityContainerBinding

/**
 * Shows one fragment full screen: the fragment's class name comes in FRAGMENT, its arguments in
 * BUNDLE (see startContainerActivity).
 */
class ContainerActivity : BaseFullActivity() {

    private lateinit var binding: ActivityContainerBinding

    override fun initView() {
        binding = ActivityContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val fragmentName = intent.getStringExtra(FRAGMENT)
        // Without a class name there is nothing to show, so the activity finishes before any
        // transaction.
        if (fragmentName == null) {
            finish()
            return
        }
        // After a recreation, such as a rotation, the fragment manager has already restored the
        // fragment, so a second one is only created when the container is empty.
        if (supportFragmentManager.findFragmentById(binding.content.id) == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentName)
            // Stays null when the intent carries no bundle.
            fragment.arguments = intent.getBundleExtra(BUNDLE)
            supportFragmentManager.beginTransaction().replace(binding.content.id, fragment).commit()
        }
    }

    companion object {
        const val FRAGMENT = "fragment"
        const val BUNDLE = "bundle"
    }
}
