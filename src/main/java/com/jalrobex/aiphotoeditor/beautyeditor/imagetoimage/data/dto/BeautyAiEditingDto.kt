package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto
