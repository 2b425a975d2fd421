package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment

import android.os.Bundle

import androidx.annotation.LayoutRes

import com.github.paolorotolo.appintro.AppIntroBaseFragment

import galrinix.absexercises.bellyfatworkout.absworkout.R

/**
 * An intro slide that reuses the base slide's argument handling but inflates its own privacy
 * layout.
 */
class PrivacyIntroFragment : AppIntroBaseFragment(){

    @LayoutRes
    protected override fun getLayoutId(): Int {
        return R.layout.privacy_fragment_intro
    }

    companion object {
        /**
         * Instantiates a new Default slide.
         *
         * @param title         the title
         * @param description   the description
         * @param imageDrawable the image drawable
         * @param bgColor       the background color
         * @return the default slide
         */
        @JvmOverloads
        fun newInstance(title: CharSequence, description: CharSequence, imageDrawable: Int, bgColor: Int,
                        titleColor: Int = 0, descColor: Int = 0): PrivacyIntroFragment {
            // With @JvmOverloads, Java callers may omit the trailing titleColor and descColor,
            // which then stay 0.
            val slide = PrivacyIntroFragment()
            val bundle = Bundle()
            // These keys are the argument names the base slide reads back when it builds its
            // views, so they must not be renamed.
            bundle.putString("title", title.toString())
            // This overload sets no custom typeface for the title or the description.
            bundle.putString("title_typeface", null)
            bundle.putString("desc", description.toString())
            bundle.putString("desc_typeface", null)
            bundle.putInt("drawable", imageDrawable)
            bundle.putInt("bg_color", bgColor)
            bundle.putInt("title_color", titleColor)
            bundle.putInt("desc_color", descColor)
            slide.arguments = bundle
            return slide
        }

        /**
         * Instantiates a new Default slide.
         *
         * @param title         the title
         * @param titleTypeface the title typeface
         * @param description   the description
         * @param descTypeface  the description typeface
         * @param imageDrawable the image drawable
         * @param bgColor       the background color
         * @return the default slide
         */
        @JvmOverloads
        fun newInstance(title: CharSequence, titleTypeface: String?, description: CharSequence,
                        descTypeface: String?, imageDrawable: Int, bgColor: Int,
                        titleColor: Int = 0, descColor: Int = 0): PrivacyIntroFragment {
            // Same as the first factory, except the typeface names are passed through and may be
            // null.
            val slide = PrivacyIntroFragment()
            val bundle = Bundle()
            bundle.putString("title", title.toString())
            bundle.putString("title_typeface", titleTypeface)
            bundle.putString("desc", description.toString())
            bundle.putString("desc_typeface", descTypeface)
            bundle.putInt("drawable", imageDrawable)
            bundle.putInt("bg_color", bgColor)
            bundle.putInt("title_color", titleColor)
            bundle.putInt("desc_color", descColor)
            slide.arguments = bundle
            return slide
        }
    }
}
