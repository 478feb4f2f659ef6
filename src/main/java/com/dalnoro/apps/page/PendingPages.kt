package com.dalnoro.apps.page

import androidx.appcompat.app.AppCompatActivity

/*
 * Pages the Home page and the header open whose own classes do not build yet: each stands here as
 * an empty page until its issue brings the real one into the build and deletes its line here
 * (issue 8: the notice pages, My Beyond and the menu).
 */
class NoticePageActivity : AppCompatActivity()
class NoticeDetailPageActivity : AppCompatActivity()
class MyBeyondPageActivity : AppCompatActivity()
class MenuPageActivity : AppCompatActivity()
