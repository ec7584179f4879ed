package com.dortefen.hrg.minicard.adapter.textview
