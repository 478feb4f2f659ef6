package com.dalnoro.apps.page

import androidx.appcompat.app.AppCompatActivity

/*
 * Pages the Home page and the header open whose own classes do not build yet: each stands here as
 * an empty page until its issue brings the real one into the build and deletes its line here
 * (issue 7: the concert detail pages, ArchivePageActivity and LoginPageActivity, which is to be
 * joined with LoginActivity; issue 8: the notice pages, My Beyond and the menu).
 */
class LoginPageActivity : AppCompatActivity()
class NoticePageActivity : AppCompatActivity()
class NoticeDetailPageActivity : AppCompatActivity()
class MyBeyondPageActivity : AppCompatActivity()
class MenuPageActivity : AppCompatActivity()
