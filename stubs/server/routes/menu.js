// Stand-in for the app's back end (local runs and tests only): what the native menu and My page
// ask of the contents service — the notice list and a notice — from the store's notice_board
// (the tickets and sticker packs of My page are in concert.js), in the camelCase models of data/model with dates as "yyyy-MM-dd HH:mm:ss".
'use strict';
const { store, kst, spaced, pickLang } = require('../lib');
const { page } = require('./rest');

const BASE = '/rest/contents/api/v1.0';

// Open notices (a reserved one opens at its open_dt), major ones first, then the newest.
function openNotices() {
  const now = kst();
  return store.notice_board.filter((n) => n.use_yn === 'Y' && n.del_yn === 'N' && (n.reserved !== 'Y' || (n.open_dt && n.open_dt <= now)))
    .sort((a, b) => (a.major_yn !== b.major_yn ? (a.major_yn === 'Y' ? -1 : 1) : (a.reg_dt < b.reg_dt ? 1 : -1)));
}

function noticeModel(n, lang, withContent) {
  const l = pickLang(n.notice_board_langs, lang);
  return {
    nbIdx: n.nb_idx, majorYn: n.major_yn, title: l.title, openDt: spaced(n.open_dt || n.reg_dt),
    ...(withContent ? { content: l.content, originName: l.origin_name || null, uploadFileUrl: l.upload_file_url || null } : {}),
  };
}

module.exports = (route) => {
  route('GET', `${BASE}/notices`, ({ query }) => [200, page(openNotices().map((n) => noticeModel(n, query.lang)), query, 'noticeList', query.lang)]);
  route('GET', `${BASE}/notices/:nbIdx`, ({ params, query }) => {
    const n = openNotices().find((x) => x.nb_idx === Number(params.nbIdx));
    return n ? [200, noticeModel(n, query.lang, true)] : [404, { message: 'no notice' }];
  });
};
