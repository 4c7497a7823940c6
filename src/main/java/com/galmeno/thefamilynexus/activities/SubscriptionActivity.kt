/*
 * Hosts the subscription screen by binding a SubscriptionViewModel to the layout and registering
 * itself as that model's navigator, so the model can close the screen through goBack.
 */
package com.galmeno.thefamilynexus.activities

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.callbacks.SubscriptionNavigatiorCallback
import com.galmeno.thefamilynexus.databinding.ActivitySubscriptionBinding
import com.galmeno.thefamilynexus.viewModels.SubscriptionViewModel

class SubscriptionActivity : BaseActivity(), SubscriptionNavigatiorCallback {

    /**
     * ViewModelProviders scopes the instance to this activity, so it survives configuration
     * changes; being lazy, it is first created in onCreate.
     */
    val model by lazy {
        ViewModelProviders.of(this).get(SubscriptionViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layout = DataBindingUtil.setContentView<ActivitySubscriptionBinding>(this, R.layout.activity_subscription)

        layout.model = model
        layout.lifecycleOwner = this

        model.setNavigator(this)
    }

    override fun goBack() {
        finish()
    }

}
