// Stand-in for the app's back end (local runs and tests only): what the native concert detail pages
// ask of the contents service (https://contents.concert-app.example/api/v1.0/ → /rest/contents/…):
// a concert's detail, its hall (the streams, for a user who may watch it) and the user's tickets;
// and of the sticker service (/rest/sticker/api/v1.0/): the packs on offer and the user's packs.
// camelCase models of data/model, dates "yyyy-MM-dd HH:mm:ss" (Korean time). The comment board
// itself (comments, favourites, reports) is the chat WebSocket /chat/lobby/<ciIdx> (chat.js).
'use strict';
const { store, kst, spaced, signedIn, pickLang } = require('../lib');
const { holdsTicket, isFree, userStickers, drmTokenFor } = require('./api');

const CONTENTS = '/rest/contents/api/v1.0';
const STICKER = '/rest/sticker/api/v1.0';
const contentsOf = (ciIdx) => store.contents_info.find((c) => String(c.ci_idx) === String(ciIdx) && c.use_yn === 'Y' && c.del_yn === 'N');

// ContentsModel; the stream URLs only in the hall.
function contentsModel(c, lang, streams) {
  const url = (k) => (streams && c[k]) || null;
  return {
    ciIdx: c.ci_idx, contentsTypeCd: c.contents_type_cd, contentsCharacterCd: c.contents_character_cd,
    startDt: spaced(c.start_dt), endDt: spaced(c.end_dt), scheduleDisplayYn: c.schedule_display_yn,
    freeContentsYn: isFree(c) ? 'Y' : 'N', goodsSalesStartDt: spaced(c.goods_sales_start_dt) || '',
    goodsSalesEndDt: spaced(c.goods_sales_end_dt) || '', supportLang: c.support_lang, qualityCd: c.quality_cd,
    thumWidthImgUploadFileUrl: c.thum_width_img_upload_file_url, thumHeightImgUploadFileUrl: c.thum_height_img_upload_file_url,
    actorLogoImgUploadFileUrl: c.actor_logo_img_upload_file_url, chatServerType: c.chat_server_type,
    // the page shows the first entry: the one of the asked language; the hall has them all (the player picks)
    contentsLangList: (streams ? c.contents_langs : [pickLang(c.contents_langs, lang)]).map((l) => ({
      lang: l.lang, title: l.title, actorNm: l.actor_nm, synopsis: l.synopsis || '', caution: l.caution || '',
      concept: l.concept || null, etcInfo: l.etc_info || '', chatChannelUrl: l.chat_channel_url, actorFanclubUrl: '', playList: '',
      regDt: spaced(c.open_dt), regNm: '', updDt: spaced(c.open_dt),
    })),
    contentsVideoList: (c.contents_videos || []).map((v) => ({
      thumImgUploadFileUrl: v.thum_img_upload_file_url, mediaUrl: v.media_url, reserved: v.reserved || 'N', openDt: spaced(v.open_dt || c.open_dt),
    })),
    singleHdUrl: url('single_hd_url'), singleHdDashUrl: url('single_hd_dash_url'), single4kUrl: url('single_4k_url'),
    single4kDashUrl: url('single_4k_dash_url'), multiHdUrl: url('multi_hd_url'), multi4kUrl: url('multi_4k_url'),
  };
}

// A ticket row of the store gives one ticket per video type it allows.
function userTickets(user, lang) {
  return store.tickets.filter((t) => t.uuid === user.uuid).flatMap((t) => {
    const c = contentsOf(t.ci_idx);
    if (!c) return [];
    const l = pickLang(c.contents_langs, lang);
    const contents = {
      ciIdx: c.ci_idx, title: l.title, actorNm: l.actor_nm, startDt: spaced(c.start_dt), endDt: spaced(c.end_dt),
      openDt: spaced(c.open_dt), contentsCharacterCd: c.contents_character_cd, contentsTypeCd: c.contents_type_cd,
      scheduleDisplayYn: c.schedule_display_yn, freeContentsYn: isFree(c) ? 'Y' : 'N',
      thumHeightImgUploadFileUrl: c.thum_height_img_upload_file_url, thumWidthImgUploadFileUrl: c.thum_width_img_upload_file_url,
    };
    const types = [];
    if (t.single_yn === 'Y') types.push(t.single_4k_yn === 'Y' ? '4ksingle' : 'single');
    if (t.multi_yn === 'Y') types.push('multi');
    return types.map((type) => ({ ciIdx: c.ci_idx, itemVideoTypeCd: type, paymentType: t.payment_type || 'P', contents }));
  });
}

function stickerInfoModel(s, lang, useEndDt) {
  return {
    siIdx: s.si_idx, stickerName: pickLang(s.sticker_langs, lang).sticker_name, limitYn: s.limit_yn, useEndDt,
    imgUploadFileUrl: s.img_upload_file_url,
    stickerMetaList: s.sticker_meta.slice().sort((a, b) => a.sm_no - b.sm_no)
      .map((m) => ({ displayUploadFileUrl: m.display_upload_file_url, chatUploadFileUrl: m.chat_upload_file_url })),
  };
}

module.exports = (route) => {
  route('GET', `${CONTENTS}/contents/:ciIdx`, ({ params, query }) => {
    const c = contentsOf(params.ciIdx);
    return c ? [200, contentsModel(c, query.lang, false)] : [404, { error: 'no_contents' }];
  });

  // The hall: a test user, a ticket holder or anyone for a free concert gets the streams.
  route('GET', `${CONTENTS}/contents/:ciIdx/hall`, signedIn(({ user, params }) => {
    const c = contentsOf(params.ciIdx);
    if (!c) return [404, { error: 'no_contents' }];
    if (user.test_user_yn !== 'Y' && !isFree(c) && !holdsTicket(user, c.ci_idx)) return [403, { error: 'no_ticket' }];
    const [status, token] = drmTokenFor(user, c.ci_idx);
    const ticket = store.tickets.find((t) => t.uuid === user.uuid && t.ci_idx === c.ci_idx) || {};
    return [200, {
      contentsInfo: contentsModel(c, null, true), licenseToken: status === 200 ? token : '', now: spaced(kst()),
      heartCount: store.hearts[c.ci_idx] || 0,
      userTicket: { singleYn: ticket.single_yn || 'N', single4kYn: ticket.single_4k_yn || 'N', multiYn: ticket.multi_yn || 'N' },
    }];
  }));

  // For tests: sets fields of a concert in the store (dates as the seed resolves them, Korean time).
  route('POST', '/admin/contents/:ciIdx', ({ params, body }) => (Object.assign(contentsOf(params.ciIdx), body), [200, {}]));

  route('GET', `${CONTENTS}/tickets`, signedIn(({ user, query }) => [200, { userTicketList: userTickets(user, query.lang) }]));

  route('GET', `${STICKER}/stickers`, ({ query }) => [200, {
    stickerList: store.sticker_info.filter((s) => s.use_yn === 'Y' && s.del_yn === 'N').map((s) => stickerInfoModel(s, query.lang, null)),
  }]);

  // The packs the user may use now (as /api/sticker counts them), with their stickers.
  route('GET', `${STICKER}/stickers/my`, signedIn(({ user, query }) => [200, {
    stickerList: userStickers(user, query.lang).map((u) => stickerInfoModel(store.sticker_info.find((s) => s.si_idx === u.siIdx), query.lang, u.useEndDt)),
  }]));
};
