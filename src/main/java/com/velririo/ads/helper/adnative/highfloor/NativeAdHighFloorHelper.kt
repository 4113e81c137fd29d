package com.velririo.ads.helper.adnative.highfloor
