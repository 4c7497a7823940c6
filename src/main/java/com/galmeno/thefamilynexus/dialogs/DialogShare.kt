/*
 * Shows a bottom-sheet dialog that shares an image of a given view to Facebook or Twitter, and
 * reports each successful share to the backend with the life event id. The Facebook button sends a
 * photo and hashtag through the Facebook share dialog, and the result comes back through
 * `callback`. The Twitter button checks media permission and registers `broadcastReceiver`. It
 * then opens the tweet composer, signing in first if there is no active session. The Twitter
 * outcome arrives as a broadcast, and every outcome the dialog handles ends by dismissing it.
 */
package com.galmeno.thefamilynexus.dialogs

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.design.widget.BottomSheetDialog
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.widget.ShareDialog
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.activities.PermissionActivity
import com.galmeno.thefamilynexus.databinding.DialogShareBinding
import com.galmeno.thefamilynexus.managers.APIClient
import com.galmeno.thefamilynexus.managers.PermissionManager
import com.galmeno.thefamilynexus.models.PermissionModel
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import com.twitter.sdk.android.tweetcomposer.ComposerActivity

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.launch

class DialogShare(internal val activity: Activity,
                  internal val lifeEventId: String,
                  private val viewToShare: View?,
                  private val callbackManager: CallbackManager?,
                  internal val authClient: TwitterAuthClient?) : BottomSheetDialog(activity, R.style.BottomSheetDialog) {

    /**
     * Every branch dismisses the dialog. A success reports the share in a background coroutine on
     * CommonPool, so the network call runs off the main thread and does not delay the dismiss.
     */
    var callback: FacebookCallback<Sharer.Result> = object : FacebookCallback<Sharer.Result> {
        override fun onSuccess(result: Sharer.Result?) {
            if (context != null) {
                launch(CommonPool) {
                    APIClient.sendShareAction(context, lifeEventId)
                }
            }
            dismiss()
        }

        override fun onCancel() {
            Toast.makeText(context, context.getString(R.string.SHARE_ERROR_SUGGESTION_MESSAGE), Toast.LENGTH_SHORT).show()
            dismiss()
        }

        override fun onError(error: FacebookException?) {
            Toast.makeText(context, context.getString(R.string.SHARE_ERROR_MESSAGE), Toast.LENGTH_SHORT).show()
            dismiss()
        }
    }

    /**
     * The filter from registerResponseTwitter admits only the three composer actions. Success
     * reports the share, while failure and cancel show a toast. Each broadcast that arrives closes
     * the dialog.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (TWITTER_SUCCESS_ACTION == intent?.action) {
                if (context != null) {
                    launch(CommonPool) {
                        APIClient.sendShareAction(context, lifeEventId)
                    }
                }
            } else if (TWITTER_FAILURE_ACTION == intent?.action) {
                Toast.makeText(context, context?.getString(R.string.SHARE_ERROR_MESSAGE), Toast.LENGTH_SHORT).show()
            } else if (TWITTER_CANCEL_ACTION == intent?.action) {
                Toast.makeText(context, context?.getString(R.string.SHARE_ERROR_SUGGESTION_MESSAGE), Toast.LENGTH_SHORT).show()
            }
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share)
        // The click listeners are set on the views of this separately inflated binding, so its
        // root, set as the content at the end of onCreate, is the view the user interacts with.
        val dialogBinding = DialogShareBinding.inflate(LayoutInflater.from(context), null, false)

        dialogBinding.apply {
            facebook.setOnClickListener {
                val sharePhoto = SharePhoto.Builder()
                        .setBitmap(generateBitmapToShare(viewToShare))
                        .build()

                val shareHashTag = ShareHashtag.Builder()
                        .setHashtag(context.getString(R.string.share_hashtag))
                        .build()
                val sharePhotoContent = ShareMediaContent.Builder()
                        .addMedium(sharePhoto)
                        .setShareHashtag(shareHashTag)
                        .build()

                val shareDialog = ShareDialog(activity)
                // The share result is delivered to `callback` through callbackManager, which
                // decides between the success, cancel and error handlers.
                shareDialog.registerCallback(callbackManager, callback)
                shareDialog.show(sharePhotoContent)
            }

            twitter.setOnClickListener {
                // Without media permission, the code opens PermissionActivity for the MEDIA
                // permission type and returns. Nothing is shared, so the user must tap again after
                // granting it.
                if (!PermissionManager.getMediaPermission()) {
                    val intent = Intent(activity, PermissionActivity::class.java)
                    intent.putExtra("SHARED_PREF_LOCATION_KEY", PermissionModel.PermissionType.MEDIA.ordinal)
                    activity.startActivity(intent)
                    return@setOnClickListener
                }

                val session = TwitterCore.getInstance().sessionManager.activeSession
                // The receiver is registered before the composer can start, so the composer's
                // result broadcast can reach it.
                registerResponseTwitter()
                if (session == null) {
                    // When there is no session, the app authorizes first and opens the composer
                    // only on success. A failure shows a toast and leaves the dialog open.
                    authClient?.authorize(activity, object : Callback<TwitterSession>() {
                        override fun failure(exception: TwitterException?) {
                            Toast.makeText(context, "Twitter permission denied.", Toast.LENGTH_SHORT).show()
                        }

                        override fun success(result: Result<TwitterSession>?) {
                            // The session is read again from the session manager, which now holds
                            // the one just authorized, rather than being taken from the callback
                            // result.
                            activity.startActivity(generateTwitterIntent(TwitterCore.getInstance().sessionManager.activeSession))
                        }
                    })
                } else {
                    activity.startActivity(generateTwitterIntent(session))
                }
            }
        }

        setContentView(dialogBinding.root)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The receiver is registered only after a Twitter tap, and unregistering a receiver that
        // was never registered throws, so any exception here is ignored.
        try {
            activity.unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
        }
    }

    private fun registerResponseTwitter() {
        val filter = IntentFilter()
        filter.addAction(TWITTER_SUCCESS_ACTION)
        filter.addAction(TWITTER_FAILURE_ACTION)
        filter.addAction(TWITTER_CANCEL_ACTION)
        this@DialogShare.activity.registerReceiver(broadcastReceiver, filter)
    }

    /**
     * The composer needs an image Uri, so the captured bitmap is first inserted into the
     * MediaStore image collection, titled and described with the package name. The returned Uri
     * string is then parsed.
     */
    private fun generateTwitterIntent(session: TwitterSession?): Intent {
        val composerIntent = ComposerActivity.Builder(activity)
                .session(session)
                .image(Uri.parse(MediaStore.Images.Media.insertImage(activity.contentResolver,
                        generateBitmapToShare(viewToShare),
                        FacebookSdk.getApplicationContext().packageName,
                        FacebookSdk.getApplicationContext().packageName)))
                .hashtags(context.getString(R.string.share_hashtag))
                .createIntent()
        return composerIntent
    }

    /**
     * Returns null when there is no view. Otherwise the view must already be laid out with a
     * nonzero width and captured height, because createBitmap rejects zero dimensions.
     */
    private fun generateBitmapToShare(view: View?): Bitmap? {
        if (view != null) {
            // Only the top 35% of the view is captured
            val displayedAreaHeight = (view.height - view.height * .65).toInt()

            // For a view 1080 wide and 1000 high, 1000 - 650 = 350, which gives a 1080×350 bitmap.
            // Drawing is clipped to that area, so only the top rows appear.
            val bitmap = Bitmap.createBitmap(view.width, displayedAreaHeight, Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmap)
            // Drawing the background, or white when there is none, before the view keeps
            // transparent areas from coming out as clear pixels in the shared image.
            if (view.background != null) {
                view.background.draw(c)
            } else {
                c.drawColor(Color.WHITE)
            }
            view.draw(c)
            return bitmap
        }
        return null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The window fills the screen, its content is pinned to the bottom, and the area around
        // the sheet is tinted with the translucent colour.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlackTransparent))
    }

    /**
     * These are the action strings that the Twitter composer broadcasts. The receiver matches
     * incoming intents against them exactly.
     */
    companion object {
        const val TWITTER_SUCCESS_ACTION = "com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS"
        const val TWITTER_FAILURE_ACTION = "com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE"
        const val TWITTER_CANCEL_ACTION = "com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL"
    }
}
