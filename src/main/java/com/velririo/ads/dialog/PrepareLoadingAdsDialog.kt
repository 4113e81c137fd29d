/*
 * Shows the inflated loading layout in a dialog that back or an outside touch cannot close. The
 * window background is transparent, so only the layout is seen.
 */
package com.velririo.ads.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import com.velririo.ads.databinding.DialogPrepairLoadingAdsBinding

/** Full-screen "loading ads" dialog shown for a moment before a full-screen ad. */
class PrepareLoadingAdsDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(DialogPrepairLoadingAdsBinding.inflate(LayoutInflater.from(context)).root)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
