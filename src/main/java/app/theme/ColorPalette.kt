/*
 * Holds the app's fixed colors and gradient brushes as read-only properties of one singleton
 * object, which callers read directly, for example `ColorPalette.paletteColor1`. Each `Color` is
 * built from a 32-bit ARGB hex literal (alpha byte first), and the brushes are Compose linear
 * gradients built from these colors or from `AdModalComponents` and `GradientColors` values.
 * Nothing is computed at draw time except the brush geometry, which Compose resolves against the
 * size of the area being painted. Properties initialize top to bottom when the object is first
 * touched, so any property that reads another must stay below it.
 */
package app.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Kotlin creates this object once, on first access, and evaluates every property initializer at
 * that moment in declaration order, including the reads of `AdModalComponents` and
 * `GradientColors` further down.
 */
object ColorPalette {
    /**
     * The literal is read as 0xAARRGGBB, so the leading FF means fully opaque and the remaining
     * six digits are red, green and blue.
     */
    val paletteColor1 = Color(0xFFD158B2)
    /**
     * Many entries share the same white or black value but are separate properties, so editing one
     * leaves every other entry with that value unchanged.
     */
    val paletteColor2 = Color(0xFFFFFFFF)
    val paletteColor3 = Color(0xFFFFFFFF)
    val paletteColor4 = Color(0xFF0A0A0A)
    val paletteColor5 = Color(0xFFF8E3F1)
    val paletteColor6 = Color(0xFFFFFFFF)
    val paletteColor7 = Color(0xFFFFFFFF)
    val paletteColor8 = Color(0xFFFFFFFF)
    val paletteColor9 = Color(0xFFFFFFFF)
    val paletteColor10 = Color(0xFFFFFFFF)
    val paletteColor11 = Color(0xFFFFFFFF)
    val paletteColor12 = Color(0xFFFFFFFF)
    val paletteColor13 = Color(0xFFFF5C71)
    val paletteColor14 = Color(0xFFFF687C)
    val paletteColor15 = Color(0xFFFFEBEB)
    val paletteColor16 = Color(0xFFE05265)
    val paletteColor17 = Color(0xFFFFFFFF)
    val paletteColor18 = Color(0xFF222222)
    val paletteColor19 = Color(0xFFF2F2F2)
    val paletteColor20 = Color(0xFF4A5565)
    val paletteColor21 = Color(0xFFDADADA)
    val paletteColor22 = Color(0xFF939393)
    val paletteColor23 = Color(0xFFE4E4E4)
    val paletteColor24 = Color(0xFFCECECE)
    val paletteColor25 = Color(0xFF000000)
    val paletteColor26 = Color(0xFFFFFFFF)
    val paletteColor27 = Color(0xFFFFFFFF)
    val paletteColor28 = Color(0xFFFFFFFF)
    val paletteColor29 = Color(0xFFDED8E1)
    val paletteColor30 = Color(0xFFFEF7FF)
    val paletteColor31 = Color(0xFFFFFFFF)
    val paletteColor32 = Color(0xFFFFFFFF)
    val paletteColor33 = Color(0xFFFFFFFF)
    val paletteColor34 = Color(0xFFFFFFFF)
    val paletteColor35 = Color(0xFFFFFFFF)
    /**
     * Entries 44 to 47 repeat entries 40 to 43 value for value; they are still independent, so a
     * change to one group does not carry over to the other.
     */
    val paletteColor36 = Color(0xFFFFFFFF)
    val paletteColor37 = Color(0xFFFFFFFF)
    val paletteColor38 = Color(0xFFFFFFFF)
    val paletteColor39 = Color(0xFFFFFFFF)
    val paletteColor40 = Color(0xFF3C2D63)
    val paletteColor41 = Color(0xFFFFFFFF)
    val paletteColor42 = Color(0xFF74649F)
    val paletteColor43 = Color(0xFFFFFFFF)
    val paletteColor44 = Color(0xFF3C2D63)
    val paletteColor45 = Color(0xFFFFFFFF)
    val paletteColor46 = Color(0xFF74649F)
    val paletteColor47 = Color(0xFFFFFFFF)
    val paletteColor48 = Color(0xFF5B2238)
    val paletteColor49 = Color(0xFFFFFFFF)
    val paletteColor50 = Color(0xFF9C5870)
    val paletteColor51 = Color(0xFFFFFFFF)
    val paletteColor52 = Color(0xFF5E2320)
    val paletteColor53 = Color(0xFFFFFFFF)
    val paletteColor54 = Color(0xFFA15853)
    val paletteColor55 = Color(0xFFFFFFFF)
    val paletteColor56 = Color(0xFFFDF7FF)
    val paletteColor57 = Color(0xFF1D1B20)
    val paletteColor58 = Color(0xFFFDF7FF)
    val paletteColor59 = Color(0xFF121016)
    val paletteColor60 = Color(0xFFE6E0EC)
    val paletteColor61 = Color(0xFF37353E)
    val paletteColor62 = Color(0xFF54515A)
    val paletteColor63 = Color(0xFF6F6B75)
    val paletteColor64 = Color(0xFF000000)
    val paletteColor65 = Color(0xFF322F35)
    val paletteColor66 = Color(0xFFF5EFF7)
    val paletteColor67 = Color(0xFFCFBDFE)
    val paletteColor68 = Color(0xFFCAC5CD)
    val paletteColor69 = Color(0xFFFDF7FF)
    val paletteColor70 = Color(0xFFFFFFFF)
    /**
     * Entries 79 to 82 match entries 75 to 78 one for one.
     */
    val paletteColor71 = Color(0xFFF7F2FA)
    val paletteColor72 = Color(0xFFECE6EE)
    val paletteColor73 = Color(0xFFE0DBE3)
    val paletteColor74 = Color(0xFFD5D0D8)
    val paletteColor75 = Color(0xFF312259)
    val paletteColor76 = Color(0xFFFFFFFF)
    val paletteColor77 = Color(0xFF4F4078)
    val paletteColor78 = Color(0xFFFFFFFF)
    val paletteColor79 = Color(0xFF312259)
    val paletteColor80 = Color(0xFFFFFFFF)
    val paletteColor81 = Color(0xFF4F4078)
    val paletteColor82 = Color(0xFFFFFFFF)
    val paletteColor83 = Color(0xFF4F182E)
    val paletteColor84 = Color(0xFFFFFFFF)
    val paletteColor85 = Color(0xFF72354C)
    val paletteColor86 = Color(0xFFFFFFFF)
    val paletteColor87 = Color(0xFF511917)
    val paletteColor88 = Color(0xFFFFFFFF)
    val paletteColor89 = Color(0xFF763632)
    val paletteColor90 = Color(0xFFFFFFFF)
    val paletteColor91 = Color(0xFFFDF7FF)
    val paletteColor92 = Color(0xFF1D1B20)
    val paletteColor93 = Color(0xFFFDF7FF)
    val paletteColor94 = Color(0xFF000000)
    val paletteColor95 = Color(0xFFE6E0EC)
    val paletteColor96 = Color(0xFF000000)
    val paletteColor97 = Color(0xFF2D2B33)
    val paletteColor98 = Color(0xFF4A4851)
    val paletteColor99 = Color(0xFF000000)
    val paletteColor100 = Color(0xFF322F35)
    val paletteColor101 = Color(0xFFFFFFFF)
    val paletteColor102 = Color(0xFFCFBDFE)
    val paletteColor103 = Color(0xFFBCB7BF)
    val paletteColor104 = Color(0xFFFDF7FF)
    val paletteColor105 = Color(0xFFFFFFFF)
    val paletteColor106 = Color(0xFFF5EFF7)
    val paletteColor107 = Color(0xFFE6E1E9)
    val paletteColor108 = Color(0xFFD8D3DA)
    val paletteColor109 = Color(0xFFCAC5CD)
    val paletteColor110 = Color(0xFFD0BCFE)
    val paletteColor111 = Color(0xFF381E72)
    val paletteColor112 = Color(0xFF4F378B)
    val paletteColor113 = Color(0xFFEADDFF)
    val paletteColor114 = Color(0xFFCCC2DC)
    val paletteColor115 = Color(0xFF332D41)
    val paletteColor116 = Color(0xFF4A4458)
    val paletteColor117 = Color(0xFFE8DEF8)
    val paletteColor118 = Color(0xFFEFB8C8)
    val paletteColor119 = Color(0xFF492532)
    /**
     * Equals entry 126, and entry 129 equals entry 127.
     */
    val paletteColor120 = Color(0xFF633B48)
    val paletteColor121 = Color(0xFFFFD8E4)
    val paletteColor122 = Color(0xFFF2B8B5)
    val paletteColor123 = Color(0xFF601410)
    val paletteColor124 = Color(0xFF8C1D18)
    val paletteColor125 = Color(0xFFF9DEDC)
    val paletteColor126 = Color(0xFF141218)
    val paletteColor127 = Color(0xFFE6E0E9)
    val paletteColor128 = Color(0xFF141218)
    val paletteColor129 = Color(0xFFE6E0E9)
    val paletteColor130 = Color(0xFF49454F)
    val paletteColor131 = Color(0xFFCAC4D0)
    val paletteColor132 = Color(0xFF938F99)
    val paletteColor133 = Color(0xFF49454F)
    val paletteColor134 = Color(0xFF000000)
    val paletteColor135 = Color(0xFFE6E0E9)
    val paletteColor136 = Color(0xFF322F35)
    val paletteColor137 = Color(0xFF6750A4)
    val paletteColor138 = Color(0xFF141218)
    val paletteColor139 = Color(0xFF3B383E)
    val paletteColor140 = Color(0xFF0F0D13)
    /**
     * Entries 149 to 152 repeat entries 145 to 148 in the same order.
     */
    val paletteColor141 = Color(0xFF1D1B20)
    val paletteColor142 = Color(0xFF211F26)
    val paletteColor143 = Color(0xFF2B2930)
    val paletteColor144 = Color(0xFF36343B)
    val paletteColor145 = Color(0xFFE3D6FF)
    val paletteColor146 = Color(0xFF2B1B52)
    val paletteColor147 = Color(0xFF9887C5)
    val paletteColor148 = Color(0xFF000000)
    val paletteColor149 = Color(0xFFE3D6FF)
    val paletteColor150 = Color(0xFF2B1B52)
    val paletteColor151 = Color(0xFF9887C5)
    val paletteColor152 = Color(0xFF000000)
    val paletteColor153 = Color(0xFFFFD0DD)
    val paletteColor154 = Color(0xFF471228)
    val paletteColor155 = Color(0xFFC57B93)
    val paletteColor156 = Color(0xFF000000)
    val paletteColor157 = Color(0xFFFFD2CE)
    val paletteColor158 = Color(0xFF481311)
    val paletteColor159 = Color(0xFFCC7B74)
    val paletteColor160 = Color(0xFF000000)
    val paletteColor161 = Color(0xFF141218)
    val paletteColor162 = Color(0xFFE6E0E9)
    val paletteColor163 = Color(0xFF141318)
    val paletteColor164 = Color(0xFFFFFFFF)
    val paletteColor165 = Color(0xFF48454E)
    val paletteColor166 = Color(0xFFE0DAE5)
    val paletteColor167 = Color(0xFFB5B0BB)
    val paletteColor168 = Color(0xFF938F99)
    val paletteColor169 = Color(0xFF000000)
    val paletteColor170 = Color(0xFFE6E1E9)
    val paletteColor171 = Color(0xFF2B292F)
    val paletteColor172 = Color(0xFF4E3F77)
    val paletteColor173 = Color(0xFF141318)
    val paletteColor174 = Color(0xFF46434A)
    val paletteColor175 = Color(0xFF08070B)
    /**
     * Entries 184 to 187 repeat entries 180 to 183 in the same order.
     */
    val paletteColor176 = Color(0xFF1E1D22)
    val paletteColor177 = Color(0xFF29272D)
    val paletteColor178 = Color(0xFF343238)
    val paletteColor179 = Color(0xFF3F3D43)
    val paletteColor180 = Color(0xFFF5EDFF)
    val paletteColor181 = Color(0xFF000000)
    val paletteColor182 = Color(0xFFCBB9FA)
    val paletteColor183 = Color(0xFF0F0033)
    val paletteColor184 = Color(0xFFF5EDFF)
    val paletteColor185 = Color(0xFF000000)
    val paletteColor186 = Color(0xFFCBB9FA)
    val paletteColor187 = Color(0xFF0F0033)
    val paletteColor188 = Color(0xFFFFEBEF)
    val paletteColor189 = Color(0xFF000000)
    val paletteColor190 = Color(0xFFFEABC5)
    val paletteColor191 = Color(0xFF20000D)
    val paletteColor192 = Color(0xFFFFECEA)
    val paletteColor193 = Color(0xFF000000)
    val paletteColor194 = Color(0xFFFFAEA7)
    val paletteColor195 = Color(0xFF220001)
    val paletteColor196 = Color(0xFF141218)
    val paletteColor197 = Color(0xFFE6E0E9)
    val paletteColor198 = Color(0xFF141318)
    val paletteColor199 = Color(0xFFFFFFFF)
    val paletteColor200 = Color(0xFF48454E)
    val paletteColor201 = Color(0xFFFFFFFF)
    val paletteColor202 = Color(0xFFF4EEF9)
    val paletteColor203 = Color(0xFFC6C1CC)
    val paletteColor204 = Color(0xFF000000)
    val paletteColor205 = Color(0xFFE6E1E9)
    val paletteColor206 = Color(0xFF000000)
    /**
     * This is the only palette entry without an FF alpha byte; 0x80 is 128 of 255, so it is black
     * at about 50 percent opacity and blends with whatever is drawn beneath it.
     */
    val paletteColor207 = Color(0xFF4E3F77)
    val paletteColor208 = Color(0xFF141318)
    val paletteColor209 = Color(0xFF524F55)
    val paletteColor210 = Color(0xFF000000)
    val paletteColor211 = Color(0xFF211F24)
    val paletteColor212 = Color(0xFF322F35)
    val paletteColor213 = Color(0xFF3D3A41)
    val paletteColor214 = Color(0xFF48464C)
    val paletteColor215 = Color(0x80000000)

    // Colors and brushes for gradients
    val gradientColors = listOf(AdModalComponents.gradientStart, AdModalComponents.gradientEnd)

    /**
     * Numbering resumes here after `gradientColors`; these colors read nothing else, so their
     * position relative to the brushes does not matter. Entry 216 equals entry 224, entry 219
     * equals entry 15, and entry 220 equals entry 14.
     */
    val paletteColor216 = Color(0xFFD5D5D5)
    val paletteColor217 = Color(0xFFE8FDF6)
    val paletteColor218 = Color(0xFF10B981)
    val paletteColor219 = Color(0xFFFFEBEB)
    val paletteColor220 = Color(0xFFFF687C)
    val paletteColor221 = Color(0xFF0C3EC1)
    val paletteColor222 = Color(0xFFC97E0E)
    val paletteColor223 = Color(0xFF29344C)
    val paletteColor224 = Color(0xFFD5D5D5)
    val paletteColor225 = Color(0xFF595959)

    /**
     * `gradientColors` must be declared above this line, because it is initialized first. Without
     * explicit start and end, Compose runs the gradient from the top-left corner to the
     * bottom-right corner of the drawn area, moving from the first list color to the second.
     */
    val gradientBrush1 = Brush.linearGradient(gradientColors)

    /**
     * The explicit offsets give the same diagonal as the default above. At draw time an infinite
     * coordinate is replaced by the area's width or height, so on a 200 by 100 box the gradient
     * runs from (0, 0) to (200, 100).
     */
    val gradientBrush2 = Brush.linearGradient(
        colors = gradientColors,
        start = Offset(0f, 0f),
        end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    )

    /**
     * Three color stops are placed at fractions 0, 0.5 and 1 of the gradient line, and the
     * fractions must stay ascending. The start (0, infinity) resolves to the bottom-left corner
     * and the end to the top-right. On a 200 by 100 box the line runs from (0, 100) to (200, 0),
     * and the middle color lands at (100, 50).
     */
    val gradientBrush3 = Brush.linearGradient(
        0.0f to GradientColors.start,
        0.5f to GradientColors.middle,
        1.0f to GradientColors.end,
        start = Offset(0.0f, Float.POSITIVE_INFINITY),
        end = Offset(Float.POSITIVE_INFINITY, 0.0f)
    )

    /**
     * Both end colors carry alpha 0xB3, which is 179 of 255 or about 70 percent opacity, so
     * content underneath shows through. With no offsets given, the gradient uses the default
     * top-left to bottom-right diagonal.
     */
    val gradientBrush4 = Brush.linearGradient(colors = listOf(Color(0xB30CEBEB), Color(0xB3B3FFAB)))
    /**
     * Uses the same 0xB3 alpha and default direction as the brush above; only the two end colors
     * differ.
     */
    val gradientBrush5 = Brush.linearGradient(colors = listOf(Color(0xB34E54C8), Color(0xB3FDBB2D)))
    /**
     * Same pattern again with a different pair of end colors. Any new translucent brush added here
     * needs the B3 prefix on each color to match this opacity.
     */
    val gradientBrush6 = Brush.linearGradient(colors = listOf(Color(0xB3A120B8), Color(0xB3FDB99B)))

    /** Label of the gradient primary button. */
    val buttonTextColor = Color(0xFF141414)

    /** Tint of the top bars' icons (back, home). */
    val iconTint = Color(0xFF222222)
}
