/*
 * Builds the body of a permission bottom sheet in one of two layouts, chosen by kind: 0 gives the
 * download request and any other value gives the photos request. Both layouts stack a handle bar,
 * a bold title, a 200 dp illustration, a description, a filled primary button and an outlined
 * secondary button. They differ only in handle colour, strings, image and button labels, which
 * come from DownloadSheetLambdas or NeedSheetLambdas. The class holds no state of its own:
 * PermissionBottomSheets builds a new instance on each composition of the sheet content and calls
 * invoke right away.
 */
package app.sysazo

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.ColorPalette
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R

/**
 * primaryAction is wired to the filled button and secondaryAction to the outlined one. kind is
 * only compared with 0.
 */
class PermissionSheetContent(
    val primaryAction: () -> Unit,
    val secondaryAction: () -> Unit,
    val kind: Int,
) : ContentSlot {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Only 0 selects the download layout, so any other value, such as 1 or -1, falls through
        // to the photos layout.
        when (kind) {
            0 -> {
                // This runs on each composition of this branch, before the column is laid out.
                com.facebook.appevents.g_2.I(false)
                // fillMaxWidth with wrapContentHeight lets the sheet size itself to this content.
                // Children are centred, with 16 dp of side padding.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Drag handle drawn here, since the sheet's own one is turned off
                    Box(
                        modifier = androidx.datastore.preferences.protobuf.a.e(
                            Modifier.padding(top = 10.dp, bottom = 6.dp).size(width = 80.dp, height = 4.dp), 4f)
                            .background(ColorPalette.paletteColor194)
                    )

                    // The title gets 8 dp above and below, which separates it from the handle bar
                    // and the image.
                    Text(
                        text = stringResource(R.string.bottomsheet_request_download_title),
                        modifier = Modifier.padding(vertical = 8.dp),
                        color = ColorPalette.paletteColor4,
                        textAlign = TextAlign.Center,
                        style = AppTheme.SheetTypography.titleMedium.copy(fontWeight = FontWeight.Bold)
                    )

                    // The height is fixed at 200 dp with ContentScale.Fit, so the image scales to
                    // fit the full width by 200 dp and keeps its aspect ratio. A null
                    // contentDescription means accessibility services skip it.
                    Image(
                        painter = painterResource(R.drawable.img_download_permission),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 14.dp)
                            .fillMaxWidth()
                            .height(200.dp),
                        contentScale = ContentScale.Fit
                    )

                    // The 24 dp padding adds to the column's 16 dp, so the description sits 40 dp
                    // from each sheet edge.
                    Text(
                        text = stringResource(R.string.bottomsheet_request_download_content),
                        modifier = Modifier.padding(horizontal = 24.dp),
                        color = ColorPalette.paletteColor20,
                        textAlign = TextAlign.Center,
                        style = AppTheme.SheetTypography.bodyMedium.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )

                    // A click calls primaryAction directly, with no extra handling here. The 20 dp
                    // top padding separates the button from the description, and its label comes
                    // from DownloadSheetLambdas.leadingContent.
                    Button(
                        onClick = primaryAction,
                        modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ColorPalette.paletteColor1,
                            contentColor = Color.White
                        ),
                        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
                        content = DownloadSheetLambdas.leadingContent
                    )

                    androidx.datastore.preferences.protobuf.a.q(8.dp, Modifier)

                    // This button inverts the primary colours: a white fill, paletteColor1 text
                    // and a 1 dp paletteColor1 border. Its corners are 14 dp against the primary
                    // button's 12 dp.
                    Button(
                        onClick = secondaryAction,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(14.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                            contentColor = ColorPalette.paletteColor1
                        ),
                        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
                        border = BorderStroke(1.dp, ColorPalette.paletteColor1),
                        content = DownloadSheetLambdas.trailingContent
                    )

                    // Leaves 36 dp below the last button, so it does not sit on the sheet's bottom
                    // edge.
                    Spacer(modifier = Modifier.height(36.dp))
                }

            }

            else -> {
                // This branch repeats the download layout step by step, so any change to shared
                // spacing or styling must be made in both branches to keep them alike.
                com.facebook.appevents.g_2.I(false)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Drag handle drawn here, since the sheet's own one is turned off
                    Box(
                        modifier = androidx.datastore.preferences.protobuf.a.e(
                            Modifier.padding(top = 10.dp, bottom = 6.dp).size(width = 80.dp, height = 4.dp), 4f)
                            .background(ColorPalette.paletteColor17)
                    )

                    // The title comes from the photos-permission strings. Colour, padding and
                    // style match the download title.
                    Text(
                        text = stringResource(R.string.permission_need_photos_title),
                        modifier = Modifier.padding(vertical = 8.dp),
                        color = ColorPalette.paletteColor4,
                        textAlign = TextAlign.Center,
                        style = AppTheme.SheetTypography.titleMedium.copy(fontWeight = FontWeight.Bold)
                    )

                    // This is the same 200 dp fitted, undescribed image slot as in the download
                    // layout, filled with the photos illustration.
                    Image(
                        painter = painterResource(R.drawable.img_need_permission),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 14.dp)
                            .fillMaxWidth()
                            .height(200.dp),
                        contentScale = ContentScale.Fit
                    )

                    // The description is again inset 40 dp in total from each sheet edge and
                    // shares the download description's style.
                    Text(
                        text = stringResource(R.string.permission_need_photos_description),
                        modifier = Modifier.padding(horizontal = 24.dp),
                        color = ColorPalette.paletteColor20,
                        textAlign = TextAlign.Center,
                        style = AppTheme.SheetTypography.bodyMedium.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )

                    // This runs primaryAction with the label from NeedSheetLambdas.actionContent.
                    // Shape, colours and padding match the download primary button.
                    Button(
                        onClick = primaryAction,
                        modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ColorPalette.paletteColor1,
                            contentColor = Color.White
                        ),
                        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
                        content = NeedSheetLambdas.actionContent
                    )

                    androidx.datastore.preferences.protobuf.a.q(8.dp, Modifier)

                    // This runs secondaryAction with the label from
                    // NeedSheetLambdas.dialogContent, in the same outlined white style as the
                    // download layout.
                    Button(
                        onClick = secondaryAction,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(14.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                            contentColor = ColorPalette.paletteColor1
                        ),
                        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
                        border = BorderStroke(1.dp, ColorPalette.paletteColor1),
                        content = NeedSheetLambdas.dialogContent
                    )

                    // The same 36 dp bottom gap keeps both layouts the same overall height apart
                    // from their text.
                    Spacer(modifier = Modifier.height(36.dp))
                }
            }
        }


    }
}
