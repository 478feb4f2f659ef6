// Stand-in for the app's back end (local runs and tests only): what the native menu and My page
// ask of the contents and sticker services — the notice list and a notice, the signed-in user's
// tickets and the sticker packs they may use — from the store's notice_board, tickets and
// sticker_info, in the camelCase models of data/model with dates as "yyyy-MM-dd HH:mm:ss".
'use strict';
const { store, kst, spaced, signedIn, pickLang } = require('../lib');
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

// One ticket a video type: a holder of single and multi views of a concert has two.
function ticketModels(t, lang) {
  const c = store.contents_info.find((x) => x.ci_idx === t.ci_idx);
  const l = pickLang(c.contents_langs, lang);
  const contents = {
    ciIdx: c.ci_idx, title: l.title, actorNm: l.actor_nm, contentsCharacterCd: c.contents_character_cd,
    startDt: spaced(c.start_dt), endDt: spaced(c.end_dt), openDt: spaced(c.open_dt),
    thumWidthImgUploadFileUrl: c.thum_width_img_upload_file_url,
  };
  const types = [];
  if (t.single_yn === 'Y') types.push(t.single_4k_yn === 'Y' ? '4ksingle' : 'single');
  if (t.multi_yn === 'Y') types.push('multi');
  return types.map((type) => ({ ciIdx: c.ci_idx, itemVideoTypeCd: type, paymentType: 'P', contents }));
}

// The packs a user may use now: the unlimited ones, and the limited ones they hold until use_end_dt.
function userStickers(user, lang) {
  const now = kst();
  return store.sticker_info.filter((s) => s.use_yn === 'Y' && s.del_yn === 'N').map((s) => {
    const held = store.user_stickers.find((u) => u.uuid === user.uuid && u.si_idx === s.si_idx && u.use_end_dt > now);
    if (s.limit_yn === 'Y' && !held) return null;
    return {
      siIdx: s.si_idx, stickerName: pickLang(s.sticker_langs, lang).sticker_name, limitYn: s.limit_yn,
      useEndDt: held ? spaced(held.use_end_dt) : null, imgUploadFileUrl: s.img_upload_file_url,
      stickerMetaList: s.sticker_meta.slice().sort((a, b) => a.sm_no - b.sm_no)
        .map((m) => ({ displayUploadFileUrl: m.display_upload_file_url, chatUploadFileUrl: m.chat_upload_file_url })),
    };
  }).filter(Boolean);
}

module.exports = (route) => {
  route('GET', `${BASE}/notices`, ({ query }) => [200, page(openNotices().map((n) => noticeModel(n, query.lang)), query, 'noticeList', query.lang)]);
  route('GET', `${BASE}/notices/:nbIdx`, ({ params, query }) => {
    const n = openNotices().find((x) => x.nb_idx === Number(params.nbIdx));
    return n ? [200, noticeModel(n, query.lang, true)] : [404, { message: 'no notice' }];
  });
  route('GET', `${BASE}/tickets`, signedIn(({ user, query }) => [200, {
    userTicketList: store.tickets.filter((t) => t.uuid === user.uuid).flatMap((t) => ticketModels(t, query.lang)),
  }]));
  route('GET', '/rest/sticker/api/v1.0/stickers/my', signedIn(({ user, query }) => [200, { stickerList: userStickers(user, query.lang) }]));
};
