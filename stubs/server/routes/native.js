// Stand-in for the app's back end (local runs and tests only): the contents service of the native
// Home page (https://contents.concert-app.example/api/v1.0/ → /rest/contents/api/v1.0/): upcoming
// shows, the VOD library of a year and the latest notices, from the store's contents_info and
// notice_board, in the camelCase models of data/model with dates as "yyyy-MM-dd HH:mm:ss" (Korean time).
'use strict';
const { store, kst, spaced, pickLang } = require('../lib');

const BASE = '/rest/contents/api/v1.0';
const headerDate = () => new Date().toUTCString();
const shown = (row) => row.use_yn === 'Y' && row.del_yn === 'N';

function beyondNextModel(c, lang) {
  const l = pickLang(c.contents_langs, lang);
  return {
    ciIdx: c.ci_idx, title: l.title, actorNm: l.actor_nm, contentsTypeCd: c.contents_type_cd,
    contentsCharacterCd: c.contents_character_cd, scheduleDisplayYn: c.schedule_display_yn,
    startDt: spaced(c.start_dt), endDt: spaced(c.end_dt), openDt: spaced(c.open_dt),
    listImgUploadFileUrl: c.thum_height_img_upload_file_url, thumHeightImgUploadFileUrl: c.thum_height_img_upload_file_url,
    thumWidthImgUploadFileUrl: c.thum_width_img_upload_file_url, actorLogoImgUploadFileUrl: c.actor_logo_img_upload_file_url,
    headerDate: headerDate(),
  };
}

function noticeHomeModel(n) {
  return {
    nbIdx: n.nb_idx, noticeTypeCd: n.notice_type_cd, majorYn: n.major_yn,
    openDt: spaced(n.open_dt || n.reg_dt), updDt: spaced(n.reg_dt),
    noticeBoardLangList: n.notice_board_langs.map((l) => ({ lang: l.lang, title: l.title })),
  };
}

module.exports = (route) => {
  // Shows that have not ended, soonest first.
  route('GET', `${BASE}/contents/next`, ({ query }) => {
    const now = kst();
    const rows = store.contents_info.filter((c) => shown(c) && c.end_dt > now)
      .sort((a, b) => (a.start_dt < b.start_dt ? -1 : 1));
    return [200, rows.map((c) => beyondNextModel(c, query.lang))];
  });

  // Ended shows and VODs that started in the given year, newest first.
  route('GET', `${BASE}/contents/vod`, ({ query }) => {
    const now = kst();
    const rows = store.contents_info.filter((c) => shown(c) && c.start_dt.startsWith(`${query.year}-`)
      && (c.end_dt < now || c.contents_character_cd === 'VOD'))
      .sort((a, b) => (a.start_dt < b.start_dt ? 1 : -1));
    const list = rows.map((c) => ({ ciIdx: c.ci_idx, thumHeightImgUploadFileUrl: c.thum_height_img_upload_file_url }));
    return [200, {
      lang: query.lang, totalElements: list.length, numberOfElements: list.length, hasPrevious: false,
      hasNext: false, pageNum: 1, contentsList: list,
    }];
  });

  // The five latest open notices, major ones first; a reserved notice opens at its open_dt.
  route('GET', `${BASE}/notices/home`, () => {
    const now = kst();
    const rows = store.notice_board.filter((n) => shown(n) && (n.reserved !== 'Y' || (n.open_dt && n.open_dt <= now)))
      .sort((a, b) => (a.major_yn !== b.major_yn ? (a.major_yn === 'Y' ? -1 : 1) : (a.reg_dt < b.reg_dt ? 1 : -1)));
    return [200, { noticeList: rows.slice(0, 5).map(noticeHomeModel) }];
  });
};
