/*
 * Supplies an AppIntro slide that uses its own layout but keeps AppIntroBaseFragment's behaviour.
 * Both factories store the title, description, typefaces, image and colors in the arguments Bundle
 * under fixed string keys. The base fragment reads those keys, so they must match it exactly.
 * Because the values live in the arguments, the slide can be recreated by the system.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.fragment

import android.os.Bundle

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.github.paolorotolo.appintro.AppIntroBaseFragment

import galrinix.absexercises.bellyfatworkout.absworkout.R

class CustomAppIntroFragment : AppIntroBaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.custom_fragment_intro
    }

    companion object {

        @JvmOverloads
        fun newInstance(
            title: CharSequence,
            description: CharSequence,
            @DrawableRes imageDrawable: Int,
            bgColor: Int,
            @ColorInt titleColor: Int = 0,
            @ColorInt descColor: Int = 0
        ): CustomAppIntroFragment {

            val slide = CustomAppIntroFragment()

            val args = Bundle()
            args.putString("title", title.toString())
            // This variant stores null for both typefaces, so no custom font is requested.
            args.putString("title_typeface", null)
            args.putString("desc", description.toString())
            args.putString("desc_typeface", null)
            args.putInt("drawable", imageDrawable)
            args.putInt("bg_color", bgColor)
            args.putInt("title_color", titleColor)
            args.putInt("desc_color", descColor)

            slide.arguments = args
            return slide
        }

        /**
         * Same as the first factory, but the caller passes the title and description typeface
         * names. Either one may be null.
         */
        @JvmOverloads
        fun newInstance(
            title: CharSequence,
            titleTypeface: String?,
            description: CharSequence,
            descTypeface: String?,
            @DrawableRes imageDrawable: Int,
            bgColor: Int,
            @ColorInt titleColor: Int = 0,
            @ColorInt descColor: Int = 0
        ): CustomAppIntroFragment {

            val slide = CustomAppIntroFragment()

            val args = Bundle()
            args.putString("title", title.toString())
            args.putString("title_typeface", titleTypeface)
            args.putString("desc", description.toString())
            args.putString("desc_typeface", descTypeface)
            args.putInt("drawable", imageDrawable)
            args.putInt("bg_color", bgColor)
            args.putInt("title_color", titleColor)
            args.putInt("desc_color", descColor)

            slide.arguments = args
            return slide
        }
    }

}
